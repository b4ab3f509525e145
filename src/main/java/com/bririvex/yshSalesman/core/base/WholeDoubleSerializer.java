/*
 * Writes Doubles with no fractional part as JSON integers for the Gson it is registered with, so
 * 12.0 becomes 12 while 12.5 stays 12.5. It is constructed with a BaseFragment.
 */
package com.bririvex.yshSalesman.core.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WholeDoubleSerializer implements JsonSerializer<Double> {

    final BaseFragment outer;

    WholeDoubleSerializer(BaseFragment outer) {
        this.outer = outer;
    }

    @Override
    public JsonElement serialize(Double aDouble, Type type, JsonSerializationContext context) {
        // The compare widens the long back to double, so NaN and values past the long range fall
        // through as doubles.
        if (aDouble == aDouble.longValue())
            return new JsonPrimitive(aDouble.longValue());
        return new JsonPrimitive(aDouble);
    }

}
