package com.bririvex.yshSalesman.core.bean;

import java.util.List;

/**
 * Customers matching a search, for choosing the customer of an order.
 */
public class CustomerData {

    private List<Customer> customerList;

    public List<Customer> getCustomerList() {
        return customerList;
    }
}
