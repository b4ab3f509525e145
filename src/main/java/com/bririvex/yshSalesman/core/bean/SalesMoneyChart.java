package com.bririvex.yshSalesman.core.bean;

/**
 * One point of the sales amount chart.
 */
public class SalesMoneyChart {

    private String date;
    private double sales;
    private String time;

    public String getDate() {
        return date;
    }

    public double getSales() {
        return sales;
    }

    public String getTime() {
        return time;
    }
}
