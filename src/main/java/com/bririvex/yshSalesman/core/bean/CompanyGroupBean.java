/*
 * Department summary with id, name and head count.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

public class CompanyGroupBean  {
    private String deptName;
    private int deptId;
    private int personNum;

    public int getDeptId() {
        return deptId;
    }

    /**
     * Null or empty names read back as 未知部门 (unknown department), while setDeptName stores the raw
     * value.
     */
    public String getDeptName() {
        return TextUtils.isEmpty(deptName)?"未知部门":deptName ;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }
}
