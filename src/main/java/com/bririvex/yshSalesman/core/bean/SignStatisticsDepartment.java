/*
 * Holds one person's row of sign-in statistics: employee id and name, identity text, image URL,
 * customer count and an isOwn flag, each reached through a plain getter and setter.
 */
package com.bririvex.yshSalesman.core.bean;

public class SignStatisticsDepartment {

    /**
     * The int fields default to 0 and the String fields to null when unset; no getter substitutes
     * a fallback.
     */
    private int customerNum;
    private int employeeId;
    private String employeeName;
    private String identity;
    private String imageUrl;
    private int isOwn;

    public int getCustomerNum() {
        return customerNum;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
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

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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
