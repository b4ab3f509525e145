/*
 * Runs on the activity's handler when a call failed without being cancelled. It closes a showing
 * loading dialog and reports a fixed message with code 365600, which is positive and so does not
 * log the user out.
 */
package com.bririvex.yshSalesman.core.base;

class ActivityServerBusyRunnable implements Runnable {

    final ActivityApiCallback callback;

    ActivityServerBusyRunnable(ActivityApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.loadingDialog != null && callback.activity.loadingDialog.isShowing()) {
            callback.activity.loadingDialog.dismiss();
        }
        callback.activity.handleRequestError("服务器开小差了！", 365600, callback.requestCode);
    }

}
