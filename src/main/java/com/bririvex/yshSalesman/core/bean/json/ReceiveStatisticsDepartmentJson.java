/*
 * Holds one department's sell, received and not-received amounts, a rate and an employee count,
 * plus its name and a list of ReceiveStatisticsDepartment rows. Each value is only stored and
 * returned. Nothing computes noReceiveAmount or rate from totalSellAmount and totalReceiveAmount,
 * so the caller must set all of them consistently.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsDepartment;

import java.util.ArrayList;

public class ReceiveStatisticsDepartmentJson {

    private double totalSellAmount;
    private double noReceiveAmount;
    private double totalReceiveAmount;
    /**
     * rate is stored as given with no scaling, so whether it reads as a fraction such as 0.25 or a
     * percentage such as 25 depends entirely on what the caller set.
     */
    private double rate;
    private int employeeNum;

    private String deptName;

    /**
     * The list is null until setList runs and is returned by reference, not copied.
     */
    private ArrayList<ReceiveStatisticsDepartment> list;

    public String getDeptName() {
        return deptName;
    }

    public int getEmployeeNum() {
        return employeeNum;
    }

    public ArrayList<ReceiveStatisticsDepartment> getList() {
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

    public void setEmployeeNum(int employeeNum) {
        this.employeeNum = employeeNum;
    }

    public void setList(ArrayList<ReceiveStatisticsDepartment> list) {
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
