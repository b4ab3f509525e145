/*
 * Holds group-level sell, received and not-received amounts, a rate and a dept count, with a name
 * and a list of ReceiveStatisticsGroup rows. Every accessor only stores or returns its own field.
 * None of the totals is worked out from the list or from each other, so a caller that changes one
 * amount must update the related ones itself.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsGroup;

import java.util.ArrayList;

/**
 * 回款统计，小组
 */

public class ReceiveStatisticsGroupJson {

    private double totalSellAmount;
    private double noReceiveAmount;
    private double totalReceiveAmount;
    /**
     * rate is kept exactly as set; nothing here divides received by sell, so a zero sell amount
     * never causes a division here.
     */
    private double rate;
    /**
     * deptNum is independent of the list and reads 0 until set.
     */
    private int deptNum;

    private String deptName;

    private ArrayList<ReceiveStatisticsGroup> list;

    public String getDeptName() {
        return deptName;
    }

    public int getDeptNum() {
        return deptNum;
    }

    public ArrayList<ReceiveStatisticsGroup> getList() {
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

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNum(int deptNum) {
        this.deptNum = deptNum;
    }

    public void setList(ArrayList<ReceiveStatisticsGroup> list) {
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
