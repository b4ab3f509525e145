/*
 * Captures ArrayList of String as a full generic type, so Gson can parse a JSON string array
 * through getType.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken2 extends TypeToken<ArrayList<String>>{
    final SearchOrderActivity activity;

    StringListTypeToken2(SearchOrderActivity activity){
        this.activity = activity;
    }
}
