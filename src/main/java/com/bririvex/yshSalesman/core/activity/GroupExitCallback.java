/*
 * Confirm handler for the exit-group dialog on the group info screen. The group owner, found by
 * comparing the stored user id with ownerId as text, dissolves the group through removeGroup, and
 * anyone else leaves through leaveGroup. Both use request id 1, so the screen handles either reply
 * the same way. Cancel does nothing.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.TextUtils;

import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.net.ApiRequests;

/**
 * 退出群聊回调
 */
class GroupExitCallback implements ConfirmDialog.ConfirmListener {

    GroupExitCallback(GroupInfoActivity activity) {
        groupInfoActivity = activity;
    }

    private final GroupInfoActivity groupInfoActivity;

    @Override
    public void onConfirm() {
        if (TextUtils.equals(SystemConstants.getUserId(), String.valueOf(groupInfoActivity.ownerId))) {
            groupInfoActivity.sendRequest(ApiRequests.removeGroup(groupInfoActivity.groupId),
                    1, true);
        } else {
            groupInfoActivity.quitButton.setText("退出群组");
            groupInfoActivity.sendRequest(ApiRequests.leaveGroup(groupInfoActivity.groupId),
                    1, true);
        }
    }

    @Override
    public void onCancel() {
    }
}
