/*
 * Holds group-level order totals, namely face, sell and task amounts, an order count and a dept
 * count, with a name and a list of OrderStatisticsGroup rows, all through plain accessors. No
 * method derives a total from the list, so the caller must set each total itself.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.OrderStatisticsGroup;

import java.util.ArrayList;

/**
 * 订单统计，小组
 */

public class OrderStatisticsGroupJson {

    /**
     * getList returns null until setList has run, so callers must check before looping.
     */
    private ArrayList<OrderStatisticsGroup> list;

    private double totalFaceAmount;
    private int totalOrderNum;
    private double totalSellAmount;
    private double totalTaskAmount;
    /**
     * deptNum is stored apart from list.size(), so an empty or null list can sit beside a nonzero
     * deptNum.
     */
    private int deptNum;
    private String deptName;

    public String getDeptName() {
        return deptName;
    }

    public int getDeptNum() {
        return deptNum;
    }

    public ArrayList<OrderStatisticsGroup> getList() {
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

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNum(int deptNum) {
        this.deptNum = deptNum;
    }

    public void setList(ArrayList<OrderStatisticsGroup> list) {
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
