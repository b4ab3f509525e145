package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the converted body of a request, or the error that ended it.
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        return response;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public Throwable getException() {
        return throwable;
    }
}
