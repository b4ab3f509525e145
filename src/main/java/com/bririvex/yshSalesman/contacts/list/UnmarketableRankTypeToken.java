/*
 * Captures ArrayList<UnmarketableRank> as a Gson TypeToken, so getType() lets Gson build that list
 * from a JSON array.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.UnmarketableRank;

import java.util.ArrayList;

class UnmarketableRankTypeToken extends TypeToken<ArrayList<UnmarketableRank>> {
    final ReceiptListFragment fragment;

    UnmarketableRankTypeToken(ReceiptListFragment fragment) {
        this.fragment = fragment;
    }
}
