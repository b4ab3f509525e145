/*
 * Packages a goods list with three order-level amounts so they can be passed as one Serializable
 * value. Nothing here computes the amounts or checks them against the list.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description eventBus 传递的商品数据
 */
public class GoodsEventBus implements Serializable {
    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly, bypassing the setters.
     */
    double discount;// 折扣
    double actualSales;// 实际销售金额
    double totalSum;// 订货总金额
    List<GoodsData.GoodsListBean> list;//当前订单集合

    public GoodsEventBus(double discount, double actualSales, double totalSum, List<GoodsData.GoodsListBean> list) {
        this.discount = discount;
        this.actualSales = actualSales;
        this.totalSum = totalSum;
        this.list = list;
    }

    /**
     * Leaves the amounts at 0.0 and the list null until the setters run.
     */
    public GoodsEventBus() {
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getActualSales() {
        return actualSales;
    }

    public void setActualSales(double actualSales) {
        this.actualSales = actualSales;
    }

    public double getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(double totalSum) {
        this.totalSum = totalSum;
    }

    public List<GoodsData.GoodsListBean> getList() {
        return list;
    }

    public void setList(List<GoodsData.GoodsListBean> list) {
        this.list = list;
    }
}
