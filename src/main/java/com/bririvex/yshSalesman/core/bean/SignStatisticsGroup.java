/*
 * Holds the same fields as SignStatistics (id, name, customer count, rank and flags), but without
 * the expanded flag and with groupSales left untyped.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * 签到统计-大部门
 */

public class SignStatisticsGroup {

    private int customerNum;
    private int deptId;
    private String deptName;
    /**
     * Typed Object, so it keeps whatever value is set and the getter returns it uncast. A caller
     * must check and cast it before use, whereas SignStatistics uses a typed list here.
     */
    private Object groupSales;
    private int isNeddLevel;
    private int isOwn;
    private int rank;

    public int getCustomerNum() {
        return customerNum;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public Object getGroupSales() {
        return groupSales;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getRank() {
        return rank;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setGroupSales(Object groupSales) {
        this.groupSales = groupSales;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
