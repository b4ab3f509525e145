package com.bririvex.yshSalesman.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one server setting: when the system property "app.server" is set (e.g.
 * "http://127.0.0.1:8080"), the scheme, host and port of every request URL are replaced by it and
 * the path and query stay. Unset, requests go to the addresses written in the code.
 */
public class ServerSetting implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty("app.server", ""));
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
