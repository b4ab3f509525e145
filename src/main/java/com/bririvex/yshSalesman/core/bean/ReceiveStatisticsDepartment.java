/*
 * Stores one employee's receivable figures and identity fields, each with a plain getter and
 * setter, and no field is derived from another.
 */
package com.bririvex.yshSalesman.core.bean;

public class ReceiveStatisticsDepartment {

    private double receiveAmount;
    /**
     * Kept apart from receiveAmount and sellAmount; nothing here checks that receiveAmount plus
     * noReceiveAmount equals sellAmount, so values such as 80, 30 and 100 can all be stored
     * together.
     */
    private double noReceiveAmount;
    private double sellAmount;
    private String employeeName;
    private int employeeId;
    /**
     * A free-form String with no validation.
     */
    private String identity;
    private String imageUrl;
    /**
     * An int that is 0 for a new instance; nothing here restricts it to particular values.
     */
    private int isOwn;

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public double getNoReceiveAmount() {
        return noReceiveAmount;
    }

    public double getSellAmount() {
        return sellAmount;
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

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setNoReceiveAmount(double noReceiveAmount) {
        this.noReceiveAmount = noReceiveAmount;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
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
}
