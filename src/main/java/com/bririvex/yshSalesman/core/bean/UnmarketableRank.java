/*
 * Holds one product row for a ranking: goods id and name, factory, supplier, stock count and
 * zx_days, each with a plain getter and setter.
 */
package com.bririvex.yshSalesman.core.bean;

public class UnmarketableRank {
    private String factory;
    private int goodsId;
    private String goodsName;
    private int stockNum;
    private String supplier;

    public String getFactory() {
        return factory;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getSupplier() {
        return supplier;
    }

    public int getZx_days() {
        return zx_days;
    }

    /**
     * Declared after its getter, which has no effect, since Java lets a method use a field
     * declared later in the class. The accessor names keep the underscore, as getZx_days and
     * setZx_days.
     */
    private int zx_days;

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setZx_days(int zx_days) {
        this.zx_days = zx_days;
    }


}
