/*
 * Runs on the activity's handler when a reply has an empty body. It closes a showing loading
 * dialog, then reports a fixed message with the positive code 365600, which skips the logout
 * branch of handleRequestError.
 */
package com.bririvex.yshSalesman.core.base;

class ActivityEmptyResponseRunnable implements Runnable {

    final ActivityApiCallback callback;

    ActivityEmptyResponseRunnable(ActivityApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.loadingDialog != null && callback.activity.loadingDialog.isShowing()) {
            callback.activity.loadingDialog.dismiss();
        }
        callback.activity.handleRequestError("服务器返回数据异常！", 365600, callback.requestCode);
    }

}
