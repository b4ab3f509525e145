/*
 * Pairs a year value with a list of per-point sale counts, each point a static nested ListBean
 * holding an int date, an int saleNum and a String time.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.ArrayList;

/**
 * 年数据
 */
public class ProductAnalyseYearChart {

    private int year;
    /**
     * Null until setList is called; getList returns this same ArrayList object, so edits through
     * it change this instance.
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

    public static class ListBean {

        private int date;
        private int saleNum;
        private String time;

        public int getDate() {
            return date;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public String getTime() {
            return time;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
