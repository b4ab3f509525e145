/*
 * Holds one chart point of order data: a date and a time as raw strings, an order total as a
 * double and an order count as an int.
 */
package com.bririvex.yshSalesman.core.bean;

public class HomeOrderChart {
    private String date;
    /**
     * Stored independently of orderNum. No average or total is derived here.
     */
    private double orderAmount;
    private int orderNum;
    private String time;

    public String getDate() {
        return date;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
