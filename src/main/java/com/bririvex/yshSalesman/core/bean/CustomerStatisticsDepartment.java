/*
 * Holds one employee's customer statistics row: ids, display strings and a customer count, set and
 * read through plain accessors with no checks.
 */
package com.bririvex.yshSalesman.core.bean;

public class CustomerStatisticsDepartment {
    private int customerNum;
    private int employeeId;
    private String employeeName;
    /**
     * Identity and imageUrl are plain strings. No format is checked, and imageUrl is only stored,
     * never loaded here.
     */
    private String identity;
    private String imageUrl;
    /**
     * An int rather than a boolean. No value is interpreted here, so callers decide what each
     * number means.
     */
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
