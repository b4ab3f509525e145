/*
 * Holds one item's names, unit, specification, pricing amounts and stock counts as plain mutable
 * fields, each read and written through its own getter and setter with no checks, conversion or
 * derived values. No setter touches any other field, so values such as stockNum and totalstockNum
 * stay exactly as last set, with no relation enforced between them.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * 品种/规格
 */

public class VarietyDetails {

    /**
     * The three amount fields start at an explicit 0, the same value a double field gets by
     * default, so a fresh object reports 0 for any amount never set rather than some missing
     * marker.
     */
    private double costAmount = 0;
    private double totalAmount = 0;
    /**
     * Text fields stay null until their setters run, and their getters then return null, so
     * callers that format them must check first.
     */
    private String factoryName;
    private String goodsName;
    private String supplierName;
    private String unit;
    private double supplyPrice = 0;
    private String pingYinCode;

    /**
     * The counts are ints that default to 0, so a count never set reads the same as a real zero.
     */
    private int totalstockNum;
    private int stockNum;
    private int zx_days;

    private String specification;

    public double getCostAmount() {
        return costAmount;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPingYinCode() {
        return pingYinCode;
    }

    public String getSpecification() {
        return specification;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalstockNum() {
        return totalstockNum;
    }

    public String getUnit() {
        return unit;
    }

    public int getZx_days() {
        return zx_days;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPingYinCode(String pingYinCode) {
        this.pingYinCode = pingYinCode;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalstockNum(int totalstockNum) {
        this.totalstockNum = totalstockNum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The value is stored as given, and zero or negative day counts are not rejected.
     */
    public void setZx_days(int zx_days) {
        this.zx_days = zx_days;
    }
}
