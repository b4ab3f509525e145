/*
 * Holds overall sell, received and not-received amounts, a rate and a dept count next to a list of
 * ReceiveStatistics rows, each handled by a plain getter and setter. No value is derived from
 * another, so all of them reflect only what callers last set.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.ReceiveStatistics;

import java.util.ArrayList;

/**
 * 回款统计
 */

public class ReceiveStatisticsJson {


    private double totalSellAmount;
    private double noReceiveAmount;
    private double totalReceiveAmount;
    /**
     * rate carries whatever scale the caller used, since no method here computes or normalises it.
     */
    private double rate;
    private int deptNum;

    /**
     * The list is null until setList runs, and the passed ArrayList is kept by reference.
     */
    private ArrayList<ReceiveStatistics> list;

    public int getDeptNum() {
        return deptNum;
    }

    public ArrayList<ReceiveStatistics> getList() {
        return list;
    }

    public double getNoReceiveAmount() {
        return noReceiveAmount;
    }

    public double getRate() {
        return rate;
    }

    public double getTotalReceiveAmount() {
        return totalReceiveAmount;
    }

    public double getTotalSellAmount() {
        return totalSellAmount;
    }

    public void setDeptNum(int deptNum) {
        this.deptNum = deptNum;
    }

    public void setList(ArrayList<ReceiveStatistics> list) {
        this.list = list;
    }

    public void setNoReceiveAmount(double noReceiveAmount) {
        this.noReceiveAmount = noReceiveAmount;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTotalReceiveAmount(double totalReceiveAmount) {
        this.totalReceiveAmount = totalReceiveAmount;
    }

    public void setTotalSellAmount(double totalSellAmount) {
        this.totalSellAmount = totalSellAmount;
    }
}
