/*
 * Captures the generic type ArrayList<String> for Gson, so JSON arrays can be read as string
 * lists; it also holds a search activity.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SearchEmployeeOrGroupTypeToken extends TypeToken<ArrayList<String>> {

    final SearchEmployeeOrGroupActivity activity;

    SearchEmployeeOrGroupTypeToken(SearchEmployeeOrGroupActivity activity) {
        this.activity = activity;
    }

}
