/*
 * Runs on the activity's handler when a non-empty reply could not be parsed as a BaseBean. After
 * closing a showing loading dialog, it shows the same message and code 365600 as an empty reply.
 */
package com.bririvex.yshSalesman.core.base;

class ActivityParseErrorRunnable implements Runnable {

    final ActivityApiCallback callback;

    ActivityParseErrorRunnable(ActivityApiCallback callback) {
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
