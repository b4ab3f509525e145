/*
 * Describes one department's receivable statistics, with a list of sub-group amounts, each a
 * static nested GroupSalesBean. The amount fields and the rate are independent, and the expanded
 * flag is a separate boolean that starts false. Every getter returns its field unchanged.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.ArrayList;

public class ReceiveStatistics {

    private int deptId;
    private String deptName;
    private int rank;
    private double receiveAmount;
    private double noReceiveAmount;
    /**
     * Stored, not computed: nothing here divides receiveAmount by sellAmount. With receiveAmount
     * 30 and sellAmount 120 the rate reads 0 until setRate is called, and it keeps whatever value
     * it was given even if the amounts change later.
     */
    private double rate;
    private double sellAmount;
    private int isOwn;
    private int isNeddLevel;
    /**
     * Null until setGroupSales is called; the same ArrayList object is passed in and out without
     * copying, so changes through either reference are shared.
     */
    private ArrayList<GroupSalesBean> groupSales;
    /**
     * False for a new instance and linked to no other field.
     */
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getRank() {
        return rank;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public double getNoReceiveAmount() {
        return noReceiveAmount;
    }

    public double getRate() {
        return rate;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public ArrayList<GroupSalesBean> getGroupSales() {
        return groupSales;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setNoReceiveAmount(double noReceiveAmount) {
        this.noReceiveAmount = noReceiveAmount;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }

    public void setGroupSales(ArrayList<GroupSalesBean> groupSales) {
        this.groupSales = groupSales;
    }

    public static class GroupSalesBean {

        private int deptId;
        private String deptName;
        /**
         * A double amount, unlike OrderStatistics.GroupSalesBean, which has an int saleNum in this
         * place. The two nested types share a simple name but not their fields, so an import must
         * name the right outer class.
         */
        private double sellAmount;
        private int isOwn;
        private int isNeddLevel;

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public double getSellAmount() {
            return sellAmount;
        }

        public int getIsOwn() {
            return isOwn;
        }

        public int getIsNeddLevel() {
            return isNeddLevel;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setSellAmount(double sellAmount) {
            this.sellAmount = sellAmount;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public void setIsNeddLevel(int isNeddLevel) {
            this.isNeddLevel = isNeddLevel;
        }
    }
}
