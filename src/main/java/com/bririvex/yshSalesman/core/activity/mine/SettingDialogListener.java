/*
 * Maps a ConfirmDialog's confirm button to SettingActivity.requestLogout; cancel triggers no
 * action here.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

class SettingDialogListener implements ConfirmDialog.ConfirmListener {

    final SettingActivity activity;

    SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.requestLogout();
    }

    @Override
    public void onCancel() {

    }
}
