/*
 * Delivers a parsed BaseBean reply on the activity's handler. A true resultStatus hands the data
 * to onDataReceived, re-serialized to JSON or null. Anything else goes to handleRequestError with
 * the server's message and code.
 */
package com.bririvex.yshSalesman.core.base;

class ActivityJsonResponseRunnable implements Runnable {

    final ActivityApiCallback callback;
    final BaseBean json;
    final String responseText;

    ActivityJsonResponseRunnable(ActivityApiCallback callback, BaseBean json, String responseText) {
        this.callback = callback;
        this.json = json;
        this.responseText = responseText;
    }

    @Override
    public void run() {
        if (callback.activity.loadingDialog != null) {
            callback.activity.loadingDialog.dismiss();
        }

        if (json.getResultStatus()) {

            if (json.getData() != null) {
                // Re-serializing through the activity's Gson writes whole numbers that were parsed
                // as Double without a trailing .0, for example 5.0 back to 5.
                callback.activity.onDataReceived(
                        callback.activity.gson.toJson(json.getData()),
                        callback.requestCode);
            } else {
                callback.activity.onDataReceived(null, callback.requestCode);
            }

        } else { // error
            callback.activity.handleRequestError(json.getResultMsg(), json.getCode(), callback.requestCode);
        }

        // Runs after both branches with the raw response text.
        callback.activity.onRequestFinished(responseText, callback.requestCode);
    }

}
