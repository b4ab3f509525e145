package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

/**
 * Dials the contact phone of the loaded userDetail from the onConfirm callback; onCancel does
 * nothing.
 */
class UserDetailsDialPhoneListener implements ConfirmDialog.ConfirmListener {

    @Override
    public void onConfirm() {
        SystemUtils.dialPhone(activity.activity, activity.userDetail.getContactPhone());
    }

    @Override
    public void onCancel() {
    }
    
    private final UserDetailsActivity activity;

    UserDetailsDialPhoneListener(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
