/*
 * Runs on the fragment owner's handler for an empty reply body. It closes a showing loading
 * dialog, then passes a fixed message and code 365600 to handleResponseError.
 */
package com.bririvex.yshSalesman.core.base;

class EmptyResponseRunnable implements Runnable {

    final ApiCallback callback;

    EmptyResponseRunnable(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.owner.loadingDialog != null && callback.owner.loadingDialog.isShowing()) {
            callback.owner.loadingDialog.dismiss();
        }
        callback.owner.handleResponseError("服务器返回数据异常！", 365600, callback.requestCode);
    }

}
