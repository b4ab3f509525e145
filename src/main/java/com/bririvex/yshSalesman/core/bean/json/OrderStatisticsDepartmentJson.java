/*
 * Holds order totals for one department, namely face, sell and task amounts, an order count and an
 * employee count, plus its name and a list of OrderStatisticsDepartment rows. The totals are
 * separate fields set by the caller. Nothing here sums the list, so the totals and the list can
 * disagree unless whoever fills this object keeps them in step.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.OrderStatisticsDepartment;

import java.util.ArrayList;

/**
 * 订单统计，单位
 */

public class OrderStatisticsDepartmentJson {

    /**
     * Amounts are doubles, so sums of money can carry binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004, so round before display or comparison.
     */
    private double totalFaceAmount;
    private int totalOrderNum;
    private double totalSellAmount;
    private double totalTaskAmount;
    private int employeeNum;

    private String deptName;

    /**
     * The list is null until setList runs, and getList returns the same reference that was passed
     * in.
     */
    private ArrayList<OrderStatisticsDepartment> list;

    public String getDeptName() {
        return deptName;
    }

    public int getEmployeeNum() {
        return employeeNum;
    }

    public ArrayList<OrderStatisticsDepartment> getList() {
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

    public void setEmployeeNum(int employeeNum) {
        this.employeeNum = employeeNum;
    }

    public void setList(ArrayList<OrderStatisticsDepartment> list) {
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
