/*
 * Holds one department-level entry of sign-in statistics: its id, name, customer count, rank and
 * flags, plus a nested list of sub-unit entries, each with its own sale count. Besides these
 * values it carries an expanded flag, reached only through isExpanded and setExpanded. Every other
 * member is a plain accessor with no checks.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.List;

/**
 * 签到统计-大部门
 */

public class SignStatistics {

    /**
     * Primitive ints default to 0, so a value that was never set reads the same as a real 0.
     */
    private int customerNum;
    private int deptId;
    private String deptName;
    private int isNeddLevel;
    private int isOwn;
    private int rank;
    /**
     * Null until setGroupSales runs; the list is held by reference, not copied.
     */
    private List<GroupSalesBean> groupSales;

    /**
     * Starts false and changes only through setExpanded; none of the other accessors read or
     * change it.
     */
    private boolean expanded;

    public int getCustomerNum() {
        return customerNum;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<GroupSalesBean> getGroupSales() {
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

    public boolean isExpanded() {
        return expanded;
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

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setGroupSales(List<GroupSalesBean> groupSales) {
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

    /**
     * Static nested, so entries exist without an enclosing SignStatistics. It repeats the id, name
     * and flag fields, but has saleNum where the outer class has customerNum and rank.
     */
    public static class GroupSalesBean {

        private int deptId;
        private String deptName;
        private int isNeddLevel;
        private int isOwn;
        private int saleNum;

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getIsNeddLevel() {
            return isNeddLevel;
        }

        public int getIsOwn() {
            return isOwn;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setIsNeddLevel(int isNeddLevel) {
            this.isNeddLevel = isNeddLevel;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }
    }
}
