/*
 * Holds one set of sales money figures: nine private amounts and counts behind getters and
 * setters, plus four public fields with no accessors. No arithmetic is done here, so a total is
 * not reconciled with its parts.
 */
package com.bririvex.yshSalesman.core.bean;

public class SalesMoneyStatistics {
    /**
     * Public and mutable, with an explicit start of 0, which is the value an int field would get
     * anyway; callers read and write it directly.
     */
    public int position = 0;
    /**
     * contAmount : 1460812.3000000005
     * contDis : 0.0
     * faceAmount : 5367.9464
     * num : 6692
     * orderAmount : 26765.24
     * orderDis : 662862.83
     * orderProfit : 6.0966
     * sellAmount : 292597.23
     * totalAmount : 1676504.73
     */

    private double contAmount;
    private double contDis;
    private double faceAmount;
    /**
     * num is the only int among the private fields, so it cannot hold a fractional value; the
     * other eight are doubles.
     */
    private int num;
    private double orderAmount;
    private double orderDis;
    private double orderProfit;
    private double sellAmount;
    private double totalAmount;
    /**
     * annotation, newsCustomer and purCustomer are public with no getters or setters, so code
     * reaches them by direct field access. annotation starts null and both counts start at 0.
     */
    public String annotation;
    public int newsCustomer;
    public int purCustomer;

    public double getContAmount() {
        return contAmount;
    }

    public double getContDis() {
        return contDis;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public int getNum() {
        return num;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getOrderDis() {
        return orderDis;
    }

    public double getOrderProfit() {
        return orderProfit;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setContAmount(double contAmount) {
        this.contAmount = contAmount;
    }

    public void setContDis(double contDis) {
        this.contDis = contDis;
    }

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDis(double orderDis) {
        this.orderDis = orderDis;
    }

    public void setOrderProfit(double orderProfit) {
        this.orderProfit = orderProfit;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
