/*
 * Gson type token for ArrayList<DepartmentRank>; subclassing keeps the generic element type at
 * runtime, so rank JSON parses into that list.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.DepartmentRank;

import java.util.ArrayList;

class DepartmentRankListTypeToken extends TypeToken<ArrayList<DepartmentRank>> {
    final DepartmentRankActivity activity;

    DepartmentRankListTypeToken(DepartmentRankActivity activity) {
        this.activity = activity;
    }
}
