/*
 * Holds a department name, a total customer count and a list of SignStatisticsDepartment rows,
 * each set and read through plain accessors.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.SignStatisticsDepartment;

import java.util.ArrayList;

/**
 * 直属签约客户统计
 */

public class SignStatisticsDepartmentJson {

    private String deptName;

    /**
     * totalCustomerNum is set on its own and is not derived from the list, so it can differ from
     * the list size or from any sum over the rows.
     */
    private int totalCustomerNum;

    private ArrayList<SignStatisticsDepartment> list;

    public String getDeptName() {
        return deptName;
    }

    public ArrayList<SignStatisticsDepartment> getList() {
        return list;
    }

    public int getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setList(ArrayList<SignStatisticsDepartment> list) {
        this.list = list;
    }

    public void setTotalCustomerNum(int totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }
}
