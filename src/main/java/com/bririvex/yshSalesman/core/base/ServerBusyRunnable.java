/*
 * Runs on the fragment owner's handler after a network failure on a call that was not cancelled.
 * It closes a showing loading dialog and passes a fixed message with code 365600 to
 * handleResponseError.
 */
package com.bririvex.yshSalesman.core.base;

class ServerBusyRunnable implements Runnable {

    final ApiCallback callback;

    ServerBusyRunnable(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.owner.loadingDialog != null && callback.owner.loadingDialog.isShowing()) {
            callback.owner.loadingDialog.dismiss();
        }
        callback.owner.handleResponseError("服务器开小差了！", 365600, callback.requestCode);
    }

}
