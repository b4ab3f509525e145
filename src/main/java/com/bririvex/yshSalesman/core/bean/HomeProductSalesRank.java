package com.bririvex.yshSalesman.core.bean;

/**
 * One goods of the sales rank: name, unit, quantity sold and sales amount.
 */
public class HomeProductSalesRank {

    private String goodsName;
    private String unit;
    private int saleNum;
    private double salePrice;

    public String getGoodsName() {
        return goodsName;
    }

    public String getUnit() {
        return unit;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public double getSalePrice() {
        return salePrice;
    }
}
