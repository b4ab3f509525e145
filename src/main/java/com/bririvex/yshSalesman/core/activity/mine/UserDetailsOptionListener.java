package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.net.ApiRequests;

/**
 * onConfirm closes the screen; onCancel reloads the personal info for activity.targetId.
 */
class UserDetailsOptionListener implements ConfirmDialog.ConfirmListener {

    @Override
    public void onConfirm() {
        activity.activity.finish();;
    }

    @Override
    public void onCancel() {
        activity.sendRequest(ApiRequests.getPersonalInfo(String.valueOf(activity.targetId)), 1, true);
    }
    
    private final UserDetailsActivity activity;

    UserDetailsOptionListener(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
