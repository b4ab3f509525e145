/*
 * Holds overall order totals and a dept count next to a list of OrderStatistics rows; each field
 * is written only by its own setter, and no total is computed from the list.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.OrderStatistics;

import java.util.ArrayList;

/**
 * 订单统计
 */

public class OrderStatisticsJson {

    /**
     * The list is kept by reference, so rows added to the passed ArrayList after setList also
     * appear through getList.
     */
    private ArrayList<OrderStatistics> list;

    private double totalFaceAmount;
    private int totalOrderNum;
    private double totalSellAmount;
    private double totalTaskAmount;
    /**
     * Unlike the department and group holders, this one has no name field; deptNum is an int that
     * defaults to 0.
     */
    private int deptNum;

    public int getDeptNum() {
        return deptNum;
    }

    public ArrayList<OrderStatistics> getList() {
        return list;
    }

    public double getTotalFaceAmount() {
        return totalFaceAmount;
    }

    public int getTotalOrderNum() {
        return totalOrderNum;
    }

    public double getTotalSellAmount() {
        return totalSellAmount;
    }

    public double getTotalTaskAmount() {
        return totalTaskAmount;
    }

    public void setDeptNum(int deptNum) {
        this.deptNum = deptNum;
    }

    public void setList(ArrayList<OrderStatistics> list) {
        this.list = list;
    }

    public void setTotalFaceAmount(double totalFaceAmount) {
        this.totalFaceAmount = totalFaceAmount;
    }

    public void setTotalOrderNum(int totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public void setTotalSellAmount(double totalSellAmount) {
        this.totalSellAmount = totalSellAmount;
    }

    public void setTotalTaskAmount(double totalTaskAmount) {
        this.totalTaskAmount = totalTaskAmount;
    }
}
