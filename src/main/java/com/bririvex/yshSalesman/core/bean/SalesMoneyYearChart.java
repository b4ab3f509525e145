/*
 * Holds one year of sales chart data as a year number plus a list of ListBean points, each pairing
 * an int date, a sales amount and a time string. The classes only store values; they compute and
 * draw nothing.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.ArrayList;

public class SalesMoneyYearChart {

    /**
     * year : 2019
     * list : [{"date":1,"sales":0,"time":"2019-01-01"},{"date":2,"sales":1300310.31,"time":"2019-02-01"},{"date":3,"sales":363736.32,"time":"2019-03-01"},{"date":4,"sales":0,"time":"2019-04-01"},{"date":5,"sales":42854.06000000238,"time":"2019-05-01"},{"date":6,"sales":0,"time":"2019-06-01"},{"date":7,"sales":0,"time":"2019-07-01"},{"date":8,"sales":332550.79,"time":"2019-08-01"},{"date":9,"sales":0,"time":"2019-09-01"},{"date":10,"sales":10,"time":"2019-10-01"},{"date":11,"sales":0,"time":"2019-11-01"},{"date":12,"sales":0,"time":"2019-12-01"}]
     */

    private int year;
    /**
     * getList returns this same ArrayList, so changes made through it alter the bean; it stays
     * null until setList runs.
     */
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public int getYear() {
        return year;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Static nested, so a ListBean can be created without a SalesMoneyYearChart instance, unlike
     * an inner class, which needs an outer object.
     */
    public static class ListBean {
        /**
         * date : 1
         * sales : 0.0
         * time : 2019-01-01
         */

        private int date;
        private double sales;
        private String time;

        public int getDate() {
            return date;
        }

        public double getSales() {
            return sales;
        }

        public String getTime() {
            return time;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setSales(double sales) {
            this.sales = sales;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
