/*
 * Sends form POST requests through one shared OkHttp client whose interceptor may rewrite each
 * URL, and turns every reply into exactly one callback on the main thread. post builds the form
 * and enqueues the call; EnvelopeCallback reads the reply on OkHttp's worker thread; deliver hands
 * the result to the main looper. The token and user id are static and shared by every call, so
 * setCredentials has to run before any post that needs them.
 */
package com.bririvex.yshSalesman.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST for the requests made outside ApiRequests. The HttpParams go out as form fields
 * together with the token and userId given to setCredentials. The reply envelope
 * {resultStatus, code, resultMsg, data} is unwrapped: data (as JSON text) goes to onSuccess,
 * resultMsg to onError, both on the main thread.
 */
public class HttpUtils {

    /**
     * One client serves every call, so its connection pool and the ServerSetting interceptor are
     * shared.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new ServerSetting())
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until setCredentials runs; post leaves out any credential field whose value is null.
     */
    private static String token;
    private static String userId;

    public interface ResultCallback {
        void onSuccess(String data);

        void onError(String message);
    }

    public static void setCredentials(String token, String userId) {
        HttpUtils.token = token;
        HttpUtils.userId = userId;
    }

    public static void post(String url, ResultCallback callback) {
        // An empty HttpParams still sends the token and userId fields when they are set.
        post(url, new HttpParams(), callback);
    }

    public static void post(String url, HttpParams params, ResultCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (token != null) {
            builder.add("token", token);
        }
        if (userId != null) {
            builder.add("userId", userId);
        }
        // Each key is added once per value, so a key with two values yields two form fields of the
        // same name, placed after token and userId.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.add(entry.getKey(), value);
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // enqueue returns at once; the callback runs later, through EnvelopeCallback.
        httpClient.newCall(request).enqueue(new EnvelopeCallback(callback));
    }

    /**
     * Reads the envelope on the OkHttp thread and posts the outcome to the main thread.
     */
    private static class EnvelopeCallback implements Callback {
        final ResultCallback callback;

        EnvelopeCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(false, "服务器开小差了！");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String body = response.body().string();
            try {
                JsonObject json = new Gson().fromJson(body, JsonObject.class);
                JsonElement status = json.get("resultStatus");
                // A reply counts as success only when resultStatus is present and reads as true;
                // otherwise resultMsg goes to onError.
                if (status != null && status.getAsBoolean()) {
                    JsonElement data = json.get("data");
                    // toString gives JSON text, so {"data":[1,2]} calls onSuccess with "[1,2]", a
                    // string value keeps its quotes, and a missing data field gives null.
                    deliver(true, data == null ? null : data.toString());
                } else {
                    JsonElement message = json.get("resultMsg");
                    // A missing resultMsg or a JSON null one passes null to onError, not a default
                    // text.
                    deliver(false, message == null || message.isJsonNull() ? null : message.getAsString());
                }
            } catch (Exception e) {
                deliver(false, "服务器返回数据异常！");
            }
        }

        /**
         * Both outcomes go through this one method, so the callback only ever runs on the main
         * thread, in the order the results were posted.
         */
        private void deliver(final boolean success, final String text) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        callback.onSuccess(text);
                    } else {
                        callback.onError(text);
                    }
                }
            });
        }
    }
}
