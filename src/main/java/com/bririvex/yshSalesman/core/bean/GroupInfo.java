/*
 * Holds one group's details as plain fields with accessors: ids, name, notice, gheadPortrait,
 * member counts, creation date and remarks. Nothing is computed or validated, so values read back
 * exactly as they were set.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * description：群信息
 */
public class GroupInfo {

    private int companyId;
    /**
     * Kept as a raw string. No date format is parsed or checked here.
     */
    private String createDate;
    /**
     * A String id, while ownerId and companyId are ints, so each must be compared with a value of
     * the matching type.
     */
    private String gId;//群id
    private String gheadPortrait;
    /**
     * Independent of personNum. Nothing here keeps personNum at or below this limit.
     */
    private int maxPersonNum;
    private String name;
    private String notice;//公告
    private int ownerId;//群主id
    private int personNum;//人员数量
    private String userRemarks;

    public int getCompanyId() {
        return companyId;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Named getGId and setGId, so bean-style tools see the property as GId rather than gId.
     */
    public String getGId() {
        return gId;
    }

    public String getGheadPortrait() {
        return gheadPortrait;
    }

    public int getMaxPersonNum() {
        return maxPersonNum;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getPersonNum() {
        return personNum;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGId(String gId) {
        this.gId = gId;
    }

    public void setGheadPortrait(String gheadPortrait) {
        this.gheadPortrait = gheadPortrait;
    }

    public void setMaxPersonNum(int maxPersonNum) {
        this.maxPersonNum = maxPersonNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }
}
