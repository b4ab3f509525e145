/*
 * Records one product's sales and stock figures as ints and a double, plus a unit String, each
 * returned exactly as set.
 */
package com.bririvex.yshSalesman.core.bean;

public class ProductAnalyse {
    /**
     * An int, so any fractional average must already have been dropped by whoever supplies it;
     * nothing here computes it from saleNum.
     */
    private int avgSaleNum;
    private int lastWarehouseDat;
    private int saleNum;
    private double salePrice;
    private int stockNum;
    private int totalPurchase;
    /**
     * Null until set; the numeric fields carry no unit of their own, so this String is the only
     * unit information the object holds.
     */
    private String unit;

    public int getAvgSaleNum() {
        return avgSaleNum;
    }

    public int getLastWarehouseDat() {
        return lastWarehouseDat;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getTotalPurchase() {
        return totalPurchase;
    }

    public String getUnit() {
        return unit;
    }

    public void setAvgSaleNum(int avgSaleNum) {
        this.avgSaleNum = avgSaleNum;
    }

    public void setLastWarehouseDat(int lastWarehouseDat) {
        this.lastWarehouseDat = lastWarehouseDat;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setTotalPurchase(int totalPurchase) {
        this.totalPurchase = totalPurchase;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
