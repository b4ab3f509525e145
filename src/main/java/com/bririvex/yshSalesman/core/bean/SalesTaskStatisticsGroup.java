/*
 * Holds one team row of sales task statistics. It shares deptId, isOwn, isNeddLevel, deptName,
 * rank, rate, sellAmount and an Object groupSales with ReceiveStatisticsGroup, and adds task,
 * return and face amounts and a sale count. Everything is kept as set, with no derived values.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * 销售任务统计团队bean
 */
public class SalesTaskStatisticsGroup {
    private int deptId;
    private int isOwn;
    private int isNeddLevel;
    private String deptName;
    private int rank;
    /**
     * returnRate and rate are separate doubles, and nothing computes either one from returnAmount,
     * sellAmount or taskAmount; all are stored as given.
     */
    private double returnRate;
    private double rate;
    private double returnAmount;
    private double sellAmount;
    private double faceAmount;
    private double taskAmount;
    /**
     * saleNum is an int here, while SalesTaskStatistics keeps saleNum as an Object, so an unset
     * count reads 0 rather than null.
     */
    private int saleNum;
    /**
     * Object-typed as in ReceiveStatisticsGroup, rather than the typed ArrayList used in
     * SalesTaskStatistics, so callers must cast whatever getGroupSales returns.
     */
    private Object groupSales;

    public int getDeptId() {
        return deptId;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getRank() {
        return rank;
    }

    public double getReturnRate() {
        return returnRate;
    }

    public double getRate() {
        return rate;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public Object getGroupSales() {
        return groupSales;
    }


    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }


    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReturnRate(double returnRate) {
        this.returnRate = returnRate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setGroupSales(Object groupSales) {
        this.groupSales = groupSales;
    }
}
