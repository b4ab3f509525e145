/*
 * Stores one employee's order statistics: counts, amounts and identity fields, each with a plain
 * getter and setter. Primitive fields start at 0 and String fields at null, and nothing here
 * validates a value or derives one from another.
 */
package com.bririvex.yshSalesman.core.bean;

public class OrderStatisticsDepartment {

    private int orderNum;
    private double sellAmount;
    private double faceAmount;
    private String employeeName;
    private int employeeId;
    private String identity;
    /**
     * Stored as given; nothing checks that it is a well-formed URL or that it is non-empty.
     */
    private String imageUrl;
    private int isOwn;
    private double taskAmount;
    /**
     * returnAmount and returnRate are stored separately, and no code here computes the rate from
     * returnAmount and sellAmount, so setting one leaves the other as it was. With returnAmount 50
     * and sellAmount 200, the rate still reads 0 until setReturnRate is called.
     */
    private double returnAmount;
    private double returnRate;

    public int getOrderNum() {
        return orderNum;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getIdentity() {
        return identity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public double getReturnRate() {
        return returnRate;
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

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnRate(double returnRate) {
        this.returnRate = returnRate;
    }
}
