/*
 * Holds one department's face, sell and task totals, a total rate and an employee count, plus its
 * name and a list of SalesTaskStatisticsDepartment rows. The fields are stored and returned with
 * no checks. totalRate is not computed from totalSellAmount and totalTaskAmount, so those values
 * stay consistent only if the caller sets them together.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsDepartment;

import java.util.ArrayList;

/**
 * 销售任务统计，直属
 */

public class SalesTaskStatisticsDepartmentJson {

    /**
     * totalRate is kept exactly as set, so a zero totalTaskAmount never causes a division here;
     * the caller decides what rate that case gets.
     */
    private double totalRate;
    private int employeeNum;
    private double totalFaceAmount;
    private double totalSellAmount;
    private double totalTaskAmount;

    private String deptName;

    /**
     * The list is null until setList runs and is handed back by reference.
     */
    private ArrayList<SalesTaskStatisticsDepartment> list;

    public String getDeptName() {
        return deptName;
    }

    public int getEmployeeNum() {
        return employeeNum;
    }

    public ArrayList<SalesTaskStatisticsDepartment> getList() {
        return list;
    }

    public double getTotalFaceAmount() {
        return totalFaceAmount;
    }

    public double getTotalRate() {
        return totalRate;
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

    public void setList(ArrayList<SalesTaskStatisticsDepartment> list) {
        this.list = list;
    }

    public void setTotalFaceAmount(double totalFaceAmount) {
        this.totalFaceAmount = totalFaceAmount;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    public void setTotalSellAmount(double totalSellAmount) {
        this.totalSellAmount = totalSellAmount;
    }

    public void setTotalTaskAmount(double totalTaskAmount) {
        this.totalTaskAmount = totalTaskAmount;
    }
}
