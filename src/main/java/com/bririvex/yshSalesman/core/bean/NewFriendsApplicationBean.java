/*
 * Mutable record of one friend request: who sent it (id, name and image URL), who receives it (id
 * and name), an alias, a check message, creation and last-operation date strings and an integer
 * status. Every accessor passes its field through unchanged, with no defaults or validation.
 */
package com.bririvex.yshSalesman.core.bean;

public class NewFriendsApplicationBean {

    private String alias;
    private String checkMsg;
    /**
     * Dates stay as the strings received and are never parsed or compared inside this class.
     */
    private String createDate;
    /**
     * Ids are primitive ints, so an absent id reads as 0, which must not be mistaken for a real
     * user.
     */
    private int faId;
    private int fromUserId;
    private String fromUserImageUrl;
    private String fromUserName;
    private String lastOperaDate;
    /**
     * A bare int with no named constants in this class; an unset status reads as 0.
     */
    private int status;
    private int toUserId;
    private String toUserName;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getFaId() {
        return faId;
    }

    public void setFaId(int faId) {
        this.faId = faId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserImageUrl() {
        return fromUserImageUrl;
    }

    public void setFromUserImageUrl(String fromUserImageUrl) {
        this.fromUserImageUrl = fromUserImageUrl;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getLastOperaDate() {
        return lastOperaDate;
    }

    public void setLastOperaDate(String lastOperaDate) {
        this.lastOperaDate = lastOperaDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
