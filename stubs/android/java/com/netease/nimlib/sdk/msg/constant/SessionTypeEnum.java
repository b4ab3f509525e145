package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's SessionTypeEnum: the kind of a chat session.
 */
public enum SessionTypeEnum {
    None,
    P2P,
    Team,
    System
}
