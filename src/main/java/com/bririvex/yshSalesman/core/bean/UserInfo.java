/*
 * Holds one user's account and profile data: ids, names, role, company, contact details, tokens
 * and a set of further flags and text values. Most fields are private, with getters and setters
 * that store and return the value unchanged. The exception is getUserName, which swaps an empty
 * name for a fixed placeholder. Six fields are public and have no accessors, so callers read and
 * write them directly. Many fields are typed Object, so callers must check and cast their values.
 * The TextUtils import ties the class to the Android framework.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

public class UserInfo {

    private int branchcustId;
    /**
     * Object-typed fields such as this one accept any value. A caller that expects a String or a
     * number must use instanceof or a cast, and a wrong cast throws ClassCastException at the
     * caller, not here.
     */
    private Object address;
    private Object aliasName;
    private Object birthDay;
    private String companyName;
    private String contactPhone;
    private Object defaultPage;
    private Object deptId;
    private Object deptName;
    /**
     * Int fields such as disabled, isSale, position, roleId and userId default to 0 when never
     * set, so an absent value cannot be told apart from a real 0.
     */
    private int disabled;
    private Object education;
    private String email;
    private Object homeTel;
    private Object idNo;
    private String identity;
    private String imageUrl;
    private Object isBsnmgr;
    private Object isBsnuser;
    private Object isCheckUser;
    private Object isManagePrice;
    private Object isModifyPrice;
    private int isSale;
    private Object isSaleViewCost;
    private Object isSaleret;
    private String lastUpdated;
    private Object modifyRatio;
    private Object natives;
    private Object notes;
    private Object openid;
    private Object parentId;
    private Object parentName;
    /**
     * passWord and token are plain Strings, stored and returned exactly as set; nothing here
     * transforms or clears them.
     */
    private String passWord;
    private int position;
    private Object privE;
    private int roleId;
    private String roleName;
    private Object search;
    private String sex;
    private String showMobile;
    private Object startJobDate;
    private String token;
    private String userCode;
    private int userId;
    private String userName;
    private String userNo;
    private Object zipCode;
    private String imToken;
    /**
     * These six fields, down to wxName, are public and have no getters or setters, unlike the
     * rest, so they are read and written directly and no accessor sees a change. isAgent and
     * bindorNotWx default to 0, and the String ones default to null.
     */
    public int isAgent;
    public int bindorNotWx;
    public String cumulativeComisio;
    public String arrivalComisio;
    public String commisionLever;

    public String wxName;

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public Object getAddress() {
        return address;
    }

    public Object getAliasName() {
        return aliasName;
    }

    public Object getBirthDay() {
        return birthDay;
    }

    public int getBranchcustId() {
        return branchcustId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Object getDefaultPage() {
        return defaultPage;
    }

    /**
     * deptId is Object, so comparing it with an int id needs a cast or numeric conversion first.
     * Integer.equals is false against a Double holding the same number, so the stored type
     * matters.
     */
    public Object getDeptId() {
        return deptId;
    }

    /**
     * Returns Object even though it holds a name. String.valueOf on a null value gives the text
     * "null" rather than an empty string.
     */
    public Object getDeptName() {
        return deptName;
    }

    public int getDisabled() {
        return disabled;
    }

    public Object getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public Object getHomeTel() {
        return homeTel;
    }

    public Object getIdNo() {
        return idNo;
    }

    public String getIdentity() {
        return identity;
    }

    public String getImToken() {
        return imToken;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public Object getIsBsnmgr() {
        return isBsnmgr;
    }

    public Object getIsBsnuser() {
        return isBsnuser;
    }

    public Object getIsCheckUser() {
        return isCheckUser;
    }

    public Object getIsManagePrice() {
        return isManagePrice;
    }

    public Object getIsModifyPrice() {
        return isModifyPrice;
    }

    public Object getIsSaleViewCost() {
        return isSaleViewCost;
    }

    public Object getIsSaleret() {
        return isSaleret;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public Object getModifyRatio() {
        return modifyRatio;
    }

    public Object getNatives() {
        return natives;
    }

    public Object getNotes() {
        return notes;
    }

    public Object getOpenid() {
        return openid;
    }

    public Object getParentId() {
        return parentId;
    }

    public Object getParentName() {
        return parentName;
    }

    public String getPassWord() {
        return passWord;
    }

    public int getPosition() {
        return position;
    }

    public Object getPrivE() {
        return privE;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public Object getSearch() {
        return search;
    }

    public String getSex() {
        return sex;
    }

    public String getShowMobile() {
        return showMobile;
    }

    public Object getStartJobDate() {
        return startJobDate;
    }

    public String getToken() {
        return token;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so both return the placeholder
     * 未知姓名 (unknown name), and this getter never returns null. A name made only of spaces is not
     * empty and comes back as is. Example: after setUserName("") the field holds "", but this
     * returns the placeholder.
     */
    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            return "未知姓名";
        }
        return userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public Object getZipCode() {
        return zipCode;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAliasName(Object aliasName) {
        this.aliasName = aliasName;
    }

    public void setBirthDay(Object birthDay) {
        this.birthDay = birthDay;
    }

    public void setBranchcustId(int branchcustId) {
        this.branchcustId = branchcustId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDefaultPage(Object defaultPage) {
        this.defaultPage = defaultPage;
    }

    public void setDeptId(Object deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(Object deptName) {
        this.deptName = deptName;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setEducation(Object education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHomeTel(Object homeTel) {
        this.homeTel = homeTel;
    }

    public void setIdNo(Object idNo) {
        this.idNo = idNo;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsBsnmgr(Object isBsnmgr) {
        this.isBsnmgr = isBsnmgr;
    }

    public void setIsBsnuser(Object isBsnuser) {
        this.isBsnuser = isBsnuser;
    }

    public void setIsCheckUser(Object isCheckUser) {
        this.isCheckUser = isCheckUser;
    }

    public void setIsManagePrice(Object isManagePrice) {
        this.isManagePrice = isManagePrice;
    }

    public void setIsModifyPrice(Object isModifyPrice) {
        this.isModifyPrice = isModifyPrice;
    }

    public void setIsSaleViewCost(Object isSaleViewCost) {
        this.isSaleViewCost = isSaleViewCost;
    }

    public void setIsSaleret(Object isSaleret) {
        this.isSaleret = isSaleret;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setModifyRatio(Object modifyRatio) {
        this.modifyRatio = modifyRatio;
    }

    public void setNatives(Object natives) {
        this.natives = natives;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrivE(Object privE) {
        this.privE = privE;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSearch(Object search) {
        this.search = search;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowMobile(String showMobile) {
        this.showMobile = showMobile;
    }

    public void setStartJobDate(Object startJobDate) {
        this.startJobDate = startJobDate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Stores the raw value, including null or empty, so the field can differ from what getUserName
     * returns. Code that needs to know whether a name was really set has to compare against the
     * placeholder.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setZipCode(Object zipCode) {
        this.zipCode = zipCode;
    }
}
