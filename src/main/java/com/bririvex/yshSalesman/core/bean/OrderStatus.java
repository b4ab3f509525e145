package com.bririvex.yshSalesman.core.bean;

/**
 * An order status: key sent as the filter, value shown.
 */
public class OrderStatus {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
