package com.bririvex.yshSalesman.core.base;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.BaseJson;

/**
 * Subclassing TypeToken lets Gson see the BaseJson<Object> type argument at runtime.
 */
class ActivityJsonTypeToken extends TypeToken<BaseJson<Object>> {

    final ActivityApiCallback callback;

    ActivityJsonTypeToken(ActivityApiCallback callback) {
        this.callback = callback;
    }

}
