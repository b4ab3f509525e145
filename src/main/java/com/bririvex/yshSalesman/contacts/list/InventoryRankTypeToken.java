/*
 * Captures ArrayList<InventoryRank> as a Gson TypeToken, so getType() lets Gson build that list
 * from a JSON array.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.InventoryRank;

import java.util.ArrayList;

class InventoryRankTypeToken extends TypeToken<ArrayList<InventoryRank>> {
    final ReceiptListFragment fragment;

    InventoryRankTypeToken(ReceiptListFragment fragment) {
        this.fragment = fragment;
    }
}
