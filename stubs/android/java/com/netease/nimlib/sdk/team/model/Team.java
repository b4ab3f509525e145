package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's Team: a team known to the in-process store.
 */
public interface Team extends Serializable {

    String getId();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
