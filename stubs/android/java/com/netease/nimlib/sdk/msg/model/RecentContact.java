package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase IM SDK's RecentContact: a session of the recent list with its latest
 * message and unread count.
 */
public interface RecentContact {

    String getContactId();

    String getFromAccount();

    SessionTypeEnum getSessionType();

    String getContent();

    long getTime();

    int getUnreadCount();

    MsgAttachment getAttachment();
}
