/*
 * Holds a short user profile (name, department, identity, image, phone, company, employee id and
 * number, and a friend flag), with getters that fill in defaults for two text fields.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

public class UserInfoBean {
    private String userName;
    private String deptName;
    private String identity;
    private String imageUrl;
    /**
     * An int flag that defaults to 0 when unset; its other values are not checked here.
     */
    private int isFriend;
    private int employeeId;
    private String contactPhone;
    private String companyName;
    private String employeeNo;

    public String getUserName() {
        // TextUtils.isEmpty treats null and "" alike, so either returns 未知姓名 (unknown name). The
        // getter never returns null, but the field keeps the raw value.
        if (TextUtils.isEmpty(userName)) {
            return "未知姓名";
        }
        return userName;
    }

    public String getIdentity() {
        // Same rule as getUserName: a null or empty identity reads as 员工 (employee), while
        // getDeptName and the other getters return null when unset.
        if (TextUtils.isEmpty(identity)) {
            return "员工";
        }
        return identity;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }
}
