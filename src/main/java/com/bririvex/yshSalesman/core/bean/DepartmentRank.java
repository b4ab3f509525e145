/*
 * Holds one department's sales figures for a day and for a month, plus a memo and an expand flag,
 * all set and read through plain accessors. No figure is computed here. The finish rate, average
 * and totals are stored exactly as supplied, so they can disagree with each other.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * description：部门销售实体类
 */
public class DepartmentRank {
    /**
     * Each amount defaults to 0.0 until its setter runs.
     */
    private double daySellAmount;
    private double dayTotalAmount;
    private int deptId;
    private String deptName;
    /**
     * Free text, stored as given and null until set.
     */
    private String memo;
    private double monthAvgDis;
    /**
     * Not derived from monthSellAmount and monthTargetAmount. If all three are set, keeping the
     * rate consistent with the other two is the caller's job.
     */
    private double monthFinishRate;
    private double monthSellAmount;
    private double monthTargetAmount;
    private double monthTotalAmount;
    /**
     * Exposed through isIsExpanded and setIsExpanded, which bean-style tools read as a property
     * named isExpanded. It starts false.
     */
    private boolean mIsExpanded;

    public double getDaySellAmount() {
        return daySellAmount;
    }

    public double getDayTotalAmount() {
        return dayTotalAmount;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMemo() {
        return memo;
    }

    public double getMonthAvgDis() {
        return monthAvgDis;
    }

    public double getMonthFinishRate() {
        return monthFinishRate;
    }

    public double getMonthSellAmount() {
        return monthSellAmount;
    }

    public double getMonthTargetAmount() {
        return monthTargetAmount;
    }

    public double getMonthTotalAmount() {
        return monthTotalAmount;
    }

    public boolean isIsExpanded() {
        return mIsExpanded;
    }

    public void setDaySellAmount(double daySellAmount) {
        this.daySellAmount = daySellAmount;
    }

    public void setDayTotalAmount(double dayTotalAmount) {
        this.dayTotalAmount = dayTotalAmount;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setIsExpanded(boolean mIsExpanded) {
        this.mIsExpanded = mIsExpanded;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMonthAvgDis(double monthAvgDis) {
        this.monthAvgDis = monthAvgDis;
    }

    public void setMonthFinishRate(double monthFinishRate) {
        this.monthFinishRate = monthFinishRate;
    }

    public void setMonthSellAmount(double monthSellAmount) {
        this.monthSellAmount = monthSellAmount;
    }

    public void setMonthTargetAmount(double monthTargetAmount) {
        this.monthTargetAmount = monthTargetAmount;
    }

    public void setMonthTotalAmount(double monthTotalAmount) {
        this.monthTotalAmount = monthTotalAmount;
    }
}
