/*
 * Mutable record of one stock line for a goods item, holding batch, production time, stock counts,
 * product descriptors, supplier, day counts and several money figures. Everything is filled and
 * read through getters and setters. Only the production-time getter changes what it returns; every
 * other accessor passes its field through as stored. No figure is computed from another inside the
 * class, so cost, profit, margin and totals hold whatever the caller last set.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

public class InventoryDetails {

    private String userDay;
    private String batchNumber;
    /**
     * Counts are primitive ints, so an unset count reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int totalstockNum;
    private String produceTime;
    private int stockNum;


    private String goodsName;
    private String factoryName;
    private String specification;
    private String unit;
    private String pingYinCode;
    /**
     * Money values are primitive doubles stored as given; nothing here checks that profitAmount,
     * profitMargin, costAmount and totalAmount agree with one another.
     */
    private double supplyPrice;
    private double totalAmount;
    private String supplierName;
    private int dayNumber;
    private double costAmount;

    private double profitAmount;
    private double profitMargin;



    public String getBatchNumber() {
        return batchNumber;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public int getDayNumber() {
        return dayNumber;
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

    public String getProduceTime() {
        // A stored null and an empty string both come back as "", so callers can put the result
        // into text or concatenate it without a null check. Other String getters here return null
        // when unset.
        if(TextUtils.isEmpty(produceTime)){
            return "";
        }
        return produceTime;
    }

    public double getProfitAmount() {
        return profitAmount;
    }

    public double getProfitMargin() {
        return profitMargin;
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

    /**
     * Independent of getStockNum; no code in the class keeps the two counts consistent.
     */
    public int getTotalstockNum() {
        return totalstockNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserDay() {
        return userDay;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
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

    /**
     * Keeps the raw value, null included; the getter does the normalising when it is read.
     */
    public void setProduceTime(String produceTime) {
        this.produceTime = produceTime;
    }

    public void setProfitAmount(double profitAmount) {
        this.profitAmount = profitAmount;
    }

    public void setProfitMargin(double profitMargin) {
        this.profitMargin = profitMargin;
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

    public void setUserDay(String userDay) {
        this.userDay = userDay;
    }
}
