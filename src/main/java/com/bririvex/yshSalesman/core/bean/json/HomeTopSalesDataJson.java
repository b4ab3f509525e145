/*
 * Holds day, month and year sales amounts together with a rate, task figures and the month and
 * year they refer to, each read and written through plain getters and setters.
 */
package com.bririvex.yshSalesman.core.bean.json;

/**
 * 压缩的首页日销售额等
 */
public class HomeTopSalesDataJson {

    /**
     * month is kept as a String while year is an int, so the two arrive in different forms and
     * callers must not assume a shared format.
     */
    private String month;
    private double month_sell, today_sell;
    private double year_sell;
    private double rate;
    private int year;
    private double taskAmount;
    private double task;

    //额外增加部分
    public String dayRange, monthRange, yearRange;
    /**
     * These public fields, like the range strings above them, have no getters or setters, so code
     * reads and writes them directly; the doubles default to 0 and the strings to null.
     */
    public double month_ticket, year_ticket, today_ticket;

    public String getMonth() {
        return month;
    }

    public double getMonth_sell() {
        return month_sell;
    }

    public double getRate() {
        return rate;
    }

    public double getTask() {
        return task;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public double getToday_sell() {
        return today_sell;
    }

    public int getYear() {
        return year;
    }

    public double getYear_sell() {
        return year_sell;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonth_sell(double month_sell) {
        this.month_sell = month_sell;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTask(double task) {
        this.task = task;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }

    public void setToday_sell(double today_sell) {
        this.today_sell = today_sell;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYear_sell(double year_sell) {
        this.year_sell = year_sell;
    }
}
