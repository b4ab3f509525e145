/*
 * Serializable mutable record of one message, holding company, sender and receiver ids, the
 * sender's name, a title, content, a creation date string and integer status and type codes. Every
 * getter and setter passes its field through unchanged, with no defaults or checks.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes the stream id from the class
 * shape, and adding or changing fields changes that id.
 */
public class Message implements Serializable{
    private int companyId;
    private String createDate;
    private String messageContent;
    /**
     * Held as a String, unlike the company and user ids, which are ints.
     */
    private String messageId;
    /**
     * Status and type are bare ints with no named constants here; an unset value reads as 0.
     */
    private int messageStatus;
    private String messageTitle;
    private int messageType;
    private int receiveUserId;
    private int sendUserId;
    private String sendUserName;
    public int getCompanyId() {
        return companyId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getReceiveUserId() {
        return receiveUserId;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setReceiveUserId(int receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }
}
