package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Stand-in for OkGo's base Request: a URL and a tag; execute runs it through OkHttp and reports
 * onStart, then onSuccess or onError, then onFinish, on the main thread. A 404 or 5xx answer is
 * an error, as in OkGo.
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The OkHttp request this one stands for. */
    public abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(callback, Response.<T>error(e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        try {
                            int code = response.code();
                            if (code == 404 || code >= 500) {
                                deliver(callback, Response.<T>error(new IOException("network error, code " + code)));
                                return;
                            }
                            T body = callback.convertResponse(response);
                            deliver(callback, Response.success(body));
                        } catch (Throwable t) {
                            deliver(callback, Response.<T>error(t));
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> result) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
