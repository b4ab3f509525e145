package com.bririvex.yshSalesman.core.base;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken lets Gson see the BaseBean<Object> type argument at runtime.
 */
class ActivityJsonTypeToken extends TypeToken<BaseBean<Object>> {

    final ActivityApiCallback callback;

    ActivityJsonTypeToken(ActivityApiCallback callback) {
        this.callback = callback;
    }

}
