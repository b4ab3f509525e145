/*
 * Holds one group row: an id, a name, an amount stored as text and two int flags, all read and
 * written through plain accessors.
 */
package com.bririvex.yshSalesman.core.bean;

public class Group {

    /**
     * amount is a String, so any arithmetic on it needs parsing first.
     */
    private String name, amount;
    private int id;
    private int isOwn;
    private int isNeddLevel;// 0 需要下级数据,1 不需要下级数据

    /**
     * The isNeedData argument fills isNeddLevel. isOwn is not a parameter, so only setIsOwn can
     * move it off 1.
     */
    public Group(int id, String name, String amount, int isNeedData) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.isOwn = 1;
        this.isNeddLevel = isNeedData;
    }

    public String getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public int getIsNeddLevel() {
        return isNeddLevel;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsNeddLevel(int isNeddLevel) {
        this.isNeddLevel = isNeddLevel;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setName(String name) {
        this.name = name;
    }
}
