package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.net.ApiRequests;

/**
 * Sends the delete-friend request for activity.targetId from the onConfirm callback; onCancel does
 * nothing.
 */
class UserDetailsConfirmListener implements ConfirmDialog.ConfirmListener {

    @Override
    public void onConfirm() {
        activity.sendRequest(ApiRequests.deleteFriend(String.valueOf(activity.targetId)), 5, true);
    }

    @Override
    public void onCancel() {
    }
    
    private final UserDetailsActivity activity;

    UserDetailsConfirmListener(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
