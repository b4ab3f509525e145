/*
 * Turns the OkHttp outcome of a request from BaseActivity.sendRequest into at most one runnable
 * posted to the activity's mainHandler, so results reach the activity on its handler's thread
 * rather than OkHttp's worker thread. Network failures, empty bodies, unparseable bodies and
 * parsed replies each get their own runnable, and each runnable carries requestCode back.
 */
package com.bririvex.yshSalesman.core.base;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

class ActivityApiCallback implements Callback {

    final BaseActivity activity;
    final int requestCode;

    ActivityApiCallback(BaseActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // A call cancelled when its screen was destroyed reports nothing.
        if (call.isCanceled()) {
            return;
        }
        activity.mainHandler.post(new ActivityServerBusyRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // string() reads the whole body at once, and the body can be consumed only once.
        final String responseText = response.body().string();

        Log.i("ApiResquest:apiBack", responseText);

        // 获取请求返回的cookie
        Headers headers = response.headers();
        if (headers != null) {
            List<String> sessions = headers.values("Set-Cookie");
            if (sessions != null && !sessions.isEmpty()) {
                // Only the first Set-Cookie value is kept, cut at its first semicolon: 'id=42;
                // Path=/' becomes 'id=42'.
                String session = sessions.get(0);
                int end = session.indexOf(";");
                activity.sessionCookie = end >= 0 ? session.substring(0, end) : session;
            }
        }

        if (TextUtils.isEmpty(responseText)) {
            activity.mainHandler.post(new ActivityEmptyResponseRunnable(this));
        } else {
            try {
                // Parsing as BaseBean<Object> leaves data as generic maps, lists and Doubles. Any
                // exception here, such as malformed JSON, goes to the parse-error runnable
                // instead.
                Type type = new ActivityJsonTypeToken(this).getType();
                final BaseBean json = activity.gson.fromJson(responseText, type);

                activity.mainHandler.post(new ActivityJsonResponseRunnable(this, json, responseText));
            } catch (Exception e) {
                activity.mainHandler.post(new ActivityParseErrorRunnable(this));
            }
        }
    }

}
