package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in for the NetEase IM SDK's TeamMessageNotifyTypeEnum: which team messages notify.
 */
public enum TeamMessageNotifyTypeEnum {
    All,
    Manager,
    Mute
}
