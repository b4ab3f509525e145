/*
 * Mutable group record holding two name fields, two long ids, a member count and a head-portrait
 * string. Both name getters return the same placeholder when their own field is null or empty; the
 * ids, count and portrait pass through as set.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

public class MyGroupBean {
    private String gName;
    private long gUId;
    private String name;
    private long gId;
    private int personNum;
    private String gHeadPortrait;

    public String getGName() {
        if (TextUtils.isEmpty(gName)){
            return "未知群组";
        }
        return gName;
    }

    public long getGUId() {
        return gUId;
    }

    /**
     * Checks only the name field, not gName, so one name getter can return the placeholder while
     * the other returns real text.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)){
            return "未知群组";
        }
        return name;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setGName(String gName) {
        this.gName = gName;
    }

    public void setGUId(long gUId) {
        this.gUId = gUId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public long getgId() {
        return gId;
    }

    public void setgId(long gId) {
        this.gId = gId;
    }

    public String getgHeadPortrait() {
        return gHeadPortrait;
    }

    public void setgHeadPortrait(String gHeadPortrait) {
        this.gHeadPortrait = gHeadPortrait;
    }
}
