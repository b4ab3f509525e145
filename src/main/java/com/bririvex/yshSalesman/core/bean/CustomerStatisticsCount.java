/*
 * Holds eight independent int counters with plain getters and setters. None is derived from
 * another, and nothing checks their range. A counter that was never set reads 0, which is not a
 * marker that the value is absent.
 */
package com.bririvex.yshSalesman.core.bean;

public class CustomerStatisticsCount {
    /**
     * Kept under its name as stored. No code here interprets it beyond holding an int.
     */
    private int custQZ;
    private int custYX;
    private int day15;
    private int day30;
    private int day7;
    private int dayAdd;
    private int daySign;
    private int dayVisit;

    public int getCustQZ() {
        return custQZ;
    }

    public int getCustYX() {
        return custYX;
    }

    public int getDay15() {
        return day15;
    }

    public int getDay30() {
        return day30;
    }

    public int getDay7() {
        return day7;
    }

    public int getDayAdd() {
        return dayAdd;
    }

    public int getDaySign() {
        return daySign;
    }

    public int getDayVisit() {
        return dayVisit;
    }

    public void setCustQZ(int custQZ) {
        this.custQZ = custQZ;
    }

    public void setCustYX(int custYX) {
        this.custYX = custYX;
    }

    public void setDay15(int day15) {
        this.day15 = day15;
    }

    public void setDay30(int day30) {
        this.day30 = day30;
    }

    public void setDay7(int day7) {
        this.day7 = day7;
    }

    public void setDayAdd(int dayAdd) {
        this.dayAdd = dayAdd;
    }

    public void setDaySign(int daySign) {
        this.daySign = daySign;
    }

    public void setDayVisit(int dayVisit) {
        this.dayVisit = dayVisit;
    }
}
