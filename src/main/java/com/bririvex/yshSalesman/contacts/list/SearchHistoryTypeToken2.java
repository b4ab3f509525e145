/*
 * Captures ArrayList<String> as a Gson TypeToken so fromJson can turn the stored history into a
 * keyword list.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SearchHistoryTypeToken2 extends TypeToken<ArrayList<String>> {
    final SearchHistoryFragment2 fragment;

    SearchHistoryTypeToken2(SearchHistoryFragment2 fragment) {
        this.fragment = fragment;
    }
}
