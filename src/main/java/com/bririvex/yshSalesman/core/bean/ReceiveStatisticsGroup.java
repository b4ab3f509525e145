/*
 * Holds one team row of receivable statistics: a department's id and name, its rank and rate, and
 * the received, unreceived and sales amounts. Each value is stored and read back unchanged through
 * a plain getter and setter pair, with no checks or derived values.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * 应收账款统计团队bean
 */
public class ReceiveStatisticsGroup {
    private int deptId;
    /**
     * isNeddLevel and isOwn are plain ints with no range check, so setIsNeddLevel and setIsOwn
     * accept any int, and a bean that was never set reads 0.
     */
    private int isNeddLevel;
    private int isOwn;
    private String deptName;
    private int rank;
    private double rate;
    private double noReceiveAmount;
    private double receiveAmount;
    private double sellAmount;
    /**
     * Typed as Object, so getGroupSales hands back whatever was stored, null included, and a
     * caller must cast it to its actual type.
     */
    private Object groupSales;

    public int getDeptId() {
        return deptId;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getRank() {
        return rank;
    }

    public double getRate() {
        return rate;
    }

    public double getNoReceiveAmount() {
        return noReceiveAmount;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public Object getGroupSales() {
        return groupSales;
    }


    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setNoReceiveAmount(double noReceiveAmount) {
        this.noReceiveAmount = noReceiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setGroupSales(Object groupSales) {
        this.groupSales = groupSales;
    }
}
