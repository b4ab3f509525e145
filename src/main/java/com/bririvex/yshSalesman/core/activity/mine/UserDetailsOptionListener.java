/*
 * Acts on a UserDetailsActivity it holds, reading its targetId and activity fields and calling its
 * sendRequest directly. The activity must still be alive when the dialog reports a choice.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.net.ApiRequests;

/**
 * onConfirm reloads the personal info for activity.targetId; onCancel closes the screen.
 */
class UserDetailsOptionListener implements ConfirmDialog.ConfirmListener {

    @Override
    public void onConfirm() {
        // The numeric targetId is turned into a string for the API. The request is passed code 1.
        activity.sendRequest(ApiRequests.getPersonalInfo(String.valueOf(activity.targetId)), 1, true);
    }

    @Override
    public void onCancel() {
        activity.activity.finish();;
    }
    
    private final UserDetailsActivity activity;

    UserDetailsOptionListener(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
