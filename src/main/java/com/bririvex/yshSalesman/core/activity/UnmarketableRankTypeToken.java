/*
 * Subclassing TypeToken captures the generic type ArrayList of UnmarketableRank, which Gson needs
 * to turn a JSON array into that list, since a plain class literal loses the element type.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.UnmarketableRank;

import java.util.ArrayList;

class UnmarketableRankTypeToken extends TypeToken<ArrayList<UnmarketableRank>> {
    final UnmarketableRankActivity activity;

    UnmarketableRankTypeToken(UnmarketableRankActivity activity) {
        this.activity = activity;
    }
}
