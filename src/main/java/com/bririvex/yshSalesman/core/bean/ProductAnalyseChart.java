/*
 * One chart point: a sale count plus two Strings named date and time, each returned as set.
 */
package com.bririvex.yshSalesman.core.bean;

public class ProductAnalyseChart {

    /**
     * A String here, whereas ProductAnalyseYearChart.ListBean holds date as an int.
     */
    private String date;
    private int saleNum;
    private String time;

    public String getDate() {
        return date;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
