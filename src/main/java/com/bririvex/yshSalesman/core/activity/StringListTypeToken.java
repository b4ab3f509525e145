/*
 * Gson TypeToken subclass capturing ArrayList<String> at runtime for parsing JSON string arrays;
 * it holds a SearchCustomerActivity reference.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    final SearchCustomerActivity activity;

    StringListTypeToken(SearchCustomerActivity activity) {
        super();
        this.activity = activity;
    }
}
