/*
 * Serializable holder for one goods line shown in the order lists, read only through its getters.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;

/**
 * One goods line of an order in the order lists.
 */
public class OrderGoodsDataBean implements Serializable {

    private String goodsImg;
    private String goodsName;
    private String format;
    private String factory;
    /**
     * Boxed types, so an unset count or amount reads back as null; unboxing either into int or
     * double throws NullPointerException.
     */
    private Integer goodsNum;
    private Double totalAmount;

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getFormat() {
        return format;
    }

    public String getFactory() {
        return factory;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }
}
