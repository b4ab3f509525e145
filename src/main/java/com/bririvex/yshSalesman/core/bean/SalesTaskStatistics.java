/*
 * Holds one department's sales task statistics: rank, rate, and the task, sell, return and face
 * amounts, plus two nested lists of group sales rows and salesman rows. Values are only stored and
 * returned; no rate or rank is computed from the amounts. Alongside the data sit an expanded
 * boolean with its own accessors and a public deptSalesman list with none.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.ArrayList;

public class SalesTaskStatistics {


    /**
     * deptId : 17
     * rate : 6.5
     * returnAmount : 2023387.72
     * returnRate : 2.0933
     * sellAmount : 16008338.31
     * taskAmount : 930000
     * faceAmount : 67313.1644
     * saleNum : null
     * rank : 2
     * groupSales : null
     * isNeddLevel : 1
     */

    private int deptId;
    private String deptName;
    private double rate;
    private double returnAmount;
    private double returnRate;
    private double sellAmount;
    private double taskAmount;
    private double faceAmount;
    /**
     * saleNum is typed Object, so getSaleNum returns whatever was stored, null included, and
     * callers must check and cast it.
     */
    private Object saleNum;
    private int rank;
    /**
     * getGroupSales returns this same ArrayList, not a copy, and it is null until setGroupSales is
     * called.
     */
    private ArrayList<GroupSalesBean> groupSales;
    private int isNeddLevel;

    /**
     * Starts false, as any boolean field does, and changes only through setExpanded; none of the
     * other members here read it.
     */
    private boolean expanded;
    /**
     * Public with no accessors, so it is reached by direct field access, and it is null until
     * assigned.
     */
    public ArrayList<SalesDeptManBean> deptSalesman;

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public ArrayList<GroupSalesBean> getGroupSales() {
        return groupSales;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public int getRank() {
        return rank;
    }

    public double getRate() {
        return rate;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public double getReturnRate() {
        return returnRate;
    }

    public Object getSaleNum() {
        return saleNum;
    }

    public double getSellAmount() {
        return sellAmount;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public boolean isExpanded() {
        return expanded;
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

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
    }

    public void setGroupSales(ArrayList<GroupSalesBean> groupSales) {
        this.groupSales = groupSales;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnRate(double returnRate) {
        this.returnRate = returnRate;
    }

    public void setSaleNum(Object saleNum) {
        this.saleNum = saleNum;
    }

    public void setSellAmount(double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }

    /**
     * Static nested, so it needs no outer instance. Each row keeps its own deptId and sellAmount,
     * and nothing sums the rows into the outer sellAmount.
     */
    public static class GroupSalesBean {
        /**
         * deptId : 29
         * isNeddLevel : null
         * sellAmount : 50758931.51000013
         */

        private int deptId;
        private String deptName;
        private int isNeddLevel;
        private double sellAmount;

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getIsNeddLevel() {
            return isNeddLevel;
        }

        public double getSellAmount() {
            return sellAmount;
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

        public void setSellAmount(double sellAmount) {
            this.sellAmount = sellAmount;
        }
    }

    /**
     * Every field here is a public String, including the amounts, so sellAmount and faceAmount
     * arrive as text and must be parsed before any arithmetic.
     */
    public static class SalesDeptManBean {
        public String employeeName;
        public String employeeId;
        public String identity;
        public String sellAmount;

        public String faceAmount;
    }
}
