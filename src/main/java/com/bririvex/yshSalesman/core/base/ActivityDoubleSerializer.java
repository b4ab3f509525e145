/*
 * Writes whole-valued Doubles as JSON integers, so the activity's Gson prints 3.0 as 3 and keeps
 * 2.5 as 2.5.
 */
package com.bririvex.yshSalesman.core.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class ActivityDoubleSerializer implements JsonSerializer<Double> {

    final BaseActivity activity;

    ActivityDoubleSerializer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public JsonElement serialize(Double aDouble, Type type, JsonSerializationContext context) {
        // The long is widened back to double for the compare. NaN never matches, and values beyond
        // the long range miss after clamping, so both stay doubles.
        if (aDouble == aDouble.longValue())
            return new JsonPrimitive(aDouble.longValue());
        return new JsonPrimitive(aDouble);
    }

}
