/*
 * Sends the team's notify setting to the NIM team service whenever the mute switch changes:
 * checked sends Mute and unchecked sends All, both for the screen's groupId. Each request gets a
 * callback object that holds this listener. UnmuteCallback, on failure or an exception, calls
 * restore(true), which returns the switch to muted.
 */
package com.bririvex.yshSalesman.core.activity;

import android.widget.CompoundButton;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

class MuteSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final GroupInfoActivity activity;

    MuteSwitchListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        // The switch already shows the new state before the request finishes; on failure, restore
        // puts it back.
        if (isChecked) {
            final TeamMessageNotifyTypeEnum tag = TeamMessageNotifyTypeEnum.Mute;
            NIMClient.getService(TeamService.class).muteTeam(activity.groupId, tag)
                    .setCallback(new CheckedCallback(this));

        } else {
            final TeamMessageNotifyTypeEnum tag = TeamMessageNotifyTypeEnum.All;
            NIMClient.getService(TeamService.class).muteTeam(activity.groupId, tag)
                    .setCallback(new UnmuteCallback(this));

        }
    }

    /**
     * Puts the switch back to the setting that a failed change left in force, without sending it
     * again, and tells the user.
     */
    void restore(boolean muted) {
        activity.muteSwitch.setOnCheckedChangeListener(null);
        activity.muteSwitch.setChecked(muted);
        activity.muteSwitch.setOnCheckedChangeListener(this);
        activity.toast.showToastRed("设置失败，请重试");
    }
}
