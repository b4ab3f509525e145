package com.bririvex.yshSalesman.core.bean;

/**
 * One column of the home sales chart: sales and task of one month or year.
 */
public class HomeSalesChart {

    private String date;
    private double sales;
    private double task;
    private String time;

    public String getDate() {
        return date;
    }

    public double getSales() {
        return sales;
    }

    public double getTask() {
        return task;
    }

    public String getTime() {
        return time;
    }
}
