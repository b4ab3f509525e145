/*
 * Read-only holder for one customer waiting for examination: id, customer name, user name, type
 * name and address, all kept as strings and read through getters, with no setters or constructor.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * A customer waiting for examination.
 */
public class CustomerExamineBean {

    private String customerId;
    private String customerName;
    private String userName;
    private String typeName;
    private String address;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getUserName() {
        return userName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAddress() {
        return address;
    }
}
