/*
 * Holds group-level face, sell and task totals, a dept count and a ratio, with a name and a list
 * of SalesTaskStatisticsGroup rows, all through plain accessors. No method computes ratio or any
 * total from the list.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsGroup;

import java.util.ArrayList;

/**
 * 销售任务统计，小组
 */

public class SalesTaskStatisticsGroupJson {

    private double totalFaceAmount;
    private double totalSellAmount;
    private double totalTaskAmount;
    private int deptNum;
    /**
     * The group and overall holders name this value ratio, while the department holder names it
     * totalRate, so code moving between them must map the names by hand.
     */
    private double ratio;

    private String deptName;

    /**
     * The list is null until setList is called, and getList returns the stored reference
     * unchanged.
     */
    private ArrayList<SalesTaskStatisticsGroup> list;

    public String getDeptName() {
        return deptName;
    }

    public int getDeptNum() {
        return deptNum;
    }

    public ArrayList<SalesTaskStatisticsGroup> getList() {
        return list;
    }

    public double getRatio() {
        return ratio;
    }

    public double getTotalFaceAmount() {
        return totalFaceAmount;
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

    public void setList(ArrayList<SalesTaskStatisticsGroup> list) {
        this.list = list;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setTotalFaceAmount(double totalFaceAmount) {
        this.totalFaceAmount = totalFaceAmount;
    }

    public void setTotalSellAmount(double totalSellAmount) {
        this.totalSellAmount = totalSellAmount;
    }

    public void setTotalTaskAmount(double totalTaskAmount) {
        this.totalTaskAmount = totalTaskAmount;
    }
}
