/*
 * Holds overall face, sell and task totals, a dept count and a ratio next to a list of
 * SalesTaskStatistics rows; each field changes only through its own setter.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.SalesTaskStatistics;

import java.util.ArrayList;

/**
 * 销售任务统计
 */

public class SalesTaskStatisticsJson {

    private double totalFaceAmount;
    private double totalSellAmount;
    private double totalTaskAmount;
    private int deptNum;
    /**
     * ratio is stored as given, with no scale or range applied, and reads 0 when never set.
     */
    private double ratio;

    /**
     * The list is null until setList runs and is kept by reference, so later changes to the passed
     * ArrayList show through getList.
     */
    private ArrayList<SalesTaskStatistics> list;

    public int getDeptNum() {
        return deptNum;
    }

    public ArrayList<SalesTaskStatistics> getList() {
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

    public void setDeptNum(int deptNum) {
        this.deptNum = deptNum;
    }

    public void setList(ArrayList<SalesTaskStatistics> list) {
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
