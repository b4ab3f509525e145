/*
 * Plain mutable holder for one chart point: a date and a time string paired with two double
 * amounts, set and read through getters and setters that do no checking and supply no defaults.
 */
package com.bririvex.yshSalesman.core.bean;

public class HomeReceiveChart {
    private String date;
    private double hk;
    private String time;
    private double ys;

    public String getDate() {
        return date;
    }

    public double getHk() {
        return hk;
    }

    public String getTime() {
        return time;
    }

    public double getYs() {
        return ys;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHk(double hk) {
        this.hk = hk;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYs(double ys) {
        this.ys = ys;
    }
}
