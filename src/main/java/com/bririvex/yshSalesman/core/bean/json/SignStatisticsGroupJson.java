/*
 * Holds one department's sign statistics as a mutable bean: a department name, a list of
 * SignStatisticsGroup rows and a customer total, each reached through a plain getter and setter.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.SignStatisticsGroup;

import java.util.ArrayList;

public class SignStatisticsGroupJson {
    private String deptName;
    private ArrayList<SignStatisticsGroup> list;
    private int totalCustomerNum;

    public String getDeptName() {
        return deptName;
    }

    public ArrayList<SignStatisticsGroup> getList() {
        return list;
    }

    public int getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public void setList(ArrayList<SignStatisticsGroup> list) {
        this.list = list;
    }

    public void setTotalCustomerNum(int totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }
}
