/*
 * Delivers a parsed BaseBean reply to the fragment owner. A true resultStatus sends the data to
 * onRequestSuccess, re-serialized through the owner's Gson or null. Otherwise the server message
 * and code go to handleResponseError.
 */
package com.bririvex.yshSalesman.core.base;

class JsonResponseRunnable implements Runnable {

    final ApiCallback callback;
    final BaseBean json;
    final String responseText;

    JsonResponseRunnable(ApiCallback callback, BaseBean json, String serverData) {
        this.callback = callback;
        this.json = json;
        this.responseText = serverData;
    }

    @Override
    public void run() {

        if (callback.owner.loadingDialog != null && callback.owner.loadingDialog.isShowing()) {
            callback.owner.loadingDialog.dismiss();
        }

        if (json.getResultStatus()) {

            if (json.getData() != null) {
                callback.owner.onRequestSuccess(callback.owner.gson.toJson(json.getData()), callback.requestCode);
            } else {
                callback.owner.onRequestSuccess(null, callback.requestCode);
            }

        } else { // error
            callback.owner.handleResponseError(json.getResultMsg(), json.getCode(), callback.requestCode);
        }

        // Called after either branch with the raw response text.
        callback.owner.onRequestFailure(responseText, callback.requestCode);
    }

}
