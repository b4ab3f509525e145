/*
 * Sets the group screen's mute switch from the notify type of the matching team in the list the IM
 * SDK returns. A team notified of all messages turns the switch off; any other type turns it on.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * 按当前群的消息提醒类型设置免打扰开关
 */
class TeamNotifyCallback implements RequestCallback<List<Team>> {

    TeamNotifyCallback(GroupInfoActivity activity) {
        groupInfoActivity = activity;
    }

    private final GroupInfoActivity groupInfoActivity;

    @Override
    public void onSuccess(List<Team> teams) {
        // If no team id matches groupId, or the list is empty, the switch keeps its state;
        // failures and exceptions leave it alone too.
        for (Team team : teams) {
            if (TextUtils.equals(team.getId(), groupInfoActivity.groupId)) {
                if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.All) {
                    groupInfoActivity.muteSwitch.setChecked(false);
                } else {
                    groupInfoActivity.muteSwitch.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
