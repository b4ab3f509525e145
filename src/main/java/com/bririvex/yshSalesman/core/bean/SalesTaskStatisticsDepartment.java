/*
 * Holds one employee row of department sales task statistics: id, name, identity, image link,
 * isOwn and the sell, return, face and task amounts. Each is stored and returned unchanged through
 * plain getters and setters.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * 部门销售任务统计bean
 */
public class SalesTaskStatisticsDepartment {
    /**
     * employeeId is an int here, while SalesDeptManBean keeps employeeId as a String, so one must
     * be converted before the two can be compared.
     */
    private int employeeId;
    private int isOwn;
    private String employeeName;
    private String identity;
    private String imageUrl;
    private double returnAmount;
    private double returnRate;
    private double sellAmount;
    /**
     * taskAmount and rate are float while the other amounts are double, so they keep only about
     * seven significant digits; a task amount of 16777217 set here reads back as 16777216.
     */
    private float taskAmount;
    private float rate;
    private double faceAmount;

    public int getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public double getFaceAmount() {
        return faceAmount;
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

    public float getRate() {
        return rate;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public double getReturnRate() {
        return returnRate;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public float getTaskAmount() {
        return taskAmount;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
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

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnRate(double returnRate) {
        this.returnRate = returnRate;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setTaskAmount(float taskAmount) {
        this.taskAmount = taskAmount;
    }
}
