/*
 * Mutable bean pairing a list of SignStatistics rows with a customer total; the total is a
 * separate field, not computed from the list, and stays 0 until set.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.SignStatistics;

import java.util.ArrayList;

public class SignStatisticsJson {
    private ArrayList<SignStatistics> list;
    private int totalCustomerNum;

    public ArrayList<SignStatistics> getList() {
        return list;
    }

    public int getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setList(ArrayList<SignStatistics> list) {
        this.list = list;
    }

    public void setTotalCustomerNum(int totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }
}
