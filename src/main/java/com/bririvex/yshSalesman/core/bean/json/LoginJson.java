/*
 * Carries a user's basic info together with two int flags and a company name; all are set and read
 * through accessors except one public field.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.UserInfo;

/**
 * 登录返回数据
 */
public class LoginJson {
    /**
     * isSale is an int flag, not a boolean, so callers compare its value, and it reads 0 when
     * never set.
     */
    private int isSale;//是否为业务员
    private UserInfo data;//基本信息
    private String companyName;//业务员所属公司
    /**
     * bindorNotWx is public and has no accessors, so it is read and written directly and defaults
     * to 0.
     */
    public int bindorNotWx;

    public String getCompanyName() {
        return companyName;
    }

    public UserInfo getData() {
        return data;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

}
