package com.bririvex.yshSalesman.core.base;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken lets Gson see the BaseBean<Object> type argument at runtime.
 */
class JsonTypeToken extends TypeToken<BaseBean<Object>> {
    final ApiCallback callback;

    JsonTypeToken(ApiCallback callback) {
        this.callback = callback;
    }

}
