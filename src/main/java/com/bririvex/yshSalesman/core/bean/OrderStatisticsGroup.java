/*
 * Keeps one group's order statistics in the same plain getter-and-setter shape as OrderStatistics,
 * but without the expanded flag. Values are returned exactly as stored, and no field is derived
 * from another.
 */
package com.bririvex.yshSalesman.core.bean;

public class OrderStatisticsGroup {

    private int deptId;
    private String deptName;
    private int rank;
    private int orderNum;
    private double sellAmount;
    private double faceAmount;
    private int isOwn;
    /**
     * Also an Object, so readers must check its runtime type before use.
     */
    private Object statisticsDate;
    private int isNeddLevel;
    /**
     * Typed as Object rather than a list, so whatever was stored comes back as is. A reader must
     * test its runtime type, for example with instanceof List, before casting, and gets null if it
     * was never set.
     */
    private Object groupSales;
    /**
     * Independent of groupSales despite sitting next to it; 0.0 for a new instance.
     */
    private double taskAmount;

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getRank() {
        return rank;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public Object getStatisticsDate() {
        return statisticsDate;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public Object getGroupSales() {
        return groupSales;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setStatisticsDate(Object statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }

    public void setGroupSales(Object groupSales) {
        this.groupSales = groupSales;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }
}
