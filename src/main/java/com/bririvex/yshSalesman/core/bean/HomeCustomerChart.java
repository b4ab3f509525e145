package com.bririvex.yshSalesman.core.bean;

/**
 * One column of the home customer chart: new customers of one day, month or year.
 */
public class HomeCustomerChart {

    private String date;
    private int customerNum;
    private String time;

    public String getDate() {
        return date;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public String getTime() {
        return time;
    }
}
