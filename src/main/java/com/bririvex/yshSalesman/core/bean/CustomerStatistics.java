/*
 * Carries one department's customer statistics: a customer count, a rank and a nested list of
 * GroupSalesBean rows, each with its own department id, name, flags and sale count. Callers fill
 * it through the setters and read it back through the getters. Nothing is computed or checked
 * here, so the parent's customer count and the rows' sale counts need not agree.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.List;

public class CustomerStatistics {
    private int customerNum;
    private int deptId;
    private String deptName;
    /**
     * Starts false, and only setExpanded changes it. No other member reads it.
     */
    private boolean expanded;
    private int isNeddLevel;
    private int isOwn;
    private int rank;
    /**
     * Null until setGroupSales runs. The list is kept by reference, so changes made later through
     * the caller's list also show up here.
     */
    private List<GroupSalesBean> groupSales;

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
     * Static, so a row can be created on its own, without an enclosing CustomerStatistics
     * instance.
     */
    public static class GroupSalesBean {
        private int deptId;
        private String deptName;
        private int isNeddLevel;
        private int isOwn;
        /**
         * Each row's count is stored as given. Summing the rows is left to callers.
         */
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
