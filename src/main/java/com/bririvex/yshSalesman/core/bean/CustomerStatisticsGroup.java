/*
 * Carries the same department statistics as CustomerStatistics, but it has no expanded flag and
 * types groupSales as Object rather than as a list.
 */
package com.bririvex.yshSalesman.core.bean;

public class CustomerStatisticsGroup {
    private int customerNum;
    private int deptId;
    private String deptName;
    /**
     * Any object can be stored here, so callers must check its runtime type before casting. It
     * stays null until setGroupSales runs.
     */
    private Object groupSales;
    private int isNeddLevel;
    private int isOwn;
    /**
     * Stored as given. Nothing here orders groups by it or checks for duplicate ranks.
     */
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
