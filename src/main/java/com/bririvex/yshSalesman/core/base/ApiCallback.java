/*
 * Follows the activity callback's flow for a BaseFragment owner: the OkHttp result becomes at most
 * one runnable posted to owner.mainHandler. requestCode rides along so the fragment can match
 * replies to requests, and the first Set-Cookie value is stored in owner.requestToken.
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

class ApiCallback implements Callback {

    final BaseFragment owner;
    final int requestCode;

    ApiCallback(BaseFragment owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // A call cancelled when its screen was destroyed reports nothing.
        if (call.isCanceled()) {
            return;
        }
        // Network failures on calls that were not cancelled become the server-busy runnable.
        owner.mainHandler.post(new ServerBusyRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        final String responseText = response.body().string();

        Log.i("ApiResquest:apiBack", responseText);

        // 获取请求返回的cookie
        Headers headers = response.headers();
        if (headers != null) {
            List<String> sessions = headers.values("Set-Cookie");
            if (sessions != null && !sessions.isEmpty()) {
                // Only the first Set-Cookie value survives, cut at its first semicolon: 'id=42;
                // Path=/' stores 'id=42'.
                String session = sessions.get(0);
                int end = session.indexOf(";");
                owner.requestToken = end >= 0 ? session.substring(0, end) : session;
            }
        }

        if (TextUtils.isEmpty(responseText)) {
            owner.mainHandler.post(new EmptyResponseRunnable(this));
        } else {
            try {
                // BaseBean<Object> leaves data as maps, lists and Doubles. Any exception during
                // parsing posts the parse-error runnable.
                Type type = new JsonTypeToken(this).getType();
                final BaseBean json = owner.gson.fromJson(responseText, type);

                owner.mainHandler.post(new JsonResponseRunnable(this, json, responseText));
            } catch (Exception e) {
                owner.mainHandler.post(new ParseErrorRunnable(this));
            }
        }
    }

}
