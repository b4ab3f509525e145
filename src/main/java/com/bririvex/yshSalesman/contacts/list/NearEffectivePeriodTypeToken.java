/*
 * Captures ArrayList<NearEffectivePeriod> as a Gson TypeToken, so getType() lets Gson turn a JSON
 * array into that list.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.NearEffectivePeriod;

import java.util.ArrayList;

class NearEffectivePeriodTypeToken extends TypeToken<ArrayList<NearEffectivePeriod>> {
    final ReceiptListFragment fragment;

    NearEffectivePeriodTypeToken(ReceiptListFragment fragment) {
        this.fragment = fragment;
    }
}
