/*
 * Once the confirmation completes, asks SettingActivity to send the wxUnbundling request under
 * request code 2, which the activity's response handling uses to tell that reply apart.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.dialog.SimpleCallback;
import com.bririvex.yshSalesman.net.ApiRequests;

class LogoutConfirmListener implements SimpleCallback {

    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.sendRequest(ApiRequests.wxUnbundling(),2, true);
    }
}
