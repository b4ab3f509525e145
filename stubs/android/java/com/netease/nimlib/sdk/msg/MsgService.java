package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase IM SDK's MsgService: unread counts of the in-process store's sessions.
 */
public interface MsgService {

    void clearUnreadCount(String account, SessionTypeEnum sessionType);
}
