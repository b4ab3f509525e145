/*
 * Carries one department-level entry of order statistics, with its sub-group figures in
 * groupSales, each a static nested GroupSalesBean. Every getter returns its field as stored, and
 * no value is derived from another. The expanded flag is an extra boolean that starts false and
 * changes only through setExpanded.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.ArrayList;

public class OrderStatistics {

    private int deptId;
    private String deptName;
    private int rank;
    private int orderNum;
    private double sellAmount;
    private double faceAmount;
    private int isOwn;
    /**
     * Typed as Object, so any value can be stored and a reader must check its runtime type before
     * casting; it is null until set.
     */
    private Object statisticsDate;
    private int isNeddLevel;
    private double taskAmount;
    /**
     * Null until setGroupSales is called; the getter and setter pass the same ArrayList object in
     * and out without copying, so changes made through either side are shared.
     */
    private ArrayList<GroupSalesBean> groupSales;
    /**
     * False for a new instance; it is tied to no other field, so toggling it leaves the statistics
     * untouched.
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

    public int getOrderNum() {
        return orderNum;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public Object getStatisticsDate() {
        return statisticsDate;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public double getTaskAmount() {
        return taskAmount;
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

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setStatisticsDate(Object statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }

    public void setGroupSales(ArrayList<GroupSalesBean> groupSales) {
        this.groupSales = groupSales;
    }

    public static class GroupSalesBean {

        private int deptId;
        private String deptName;
        /**
         * An int count here, whereas ReceiveStatistics.GroupSalesBean has a double sellAmount in
         * its place, so the two nested types are not interchangeable even though they share a
         * simple name.
         */
        private int saleNum;
        private int isOwn;
        private int isNeddLevel;

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getSaleNum() {
            return saleNum;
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

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public void setIsNeddLevel(int isNeddLevel) {
            this.isNeddLevel = isNeddLevel;
        }
    }
}
