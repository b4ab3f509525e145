/*
 * Captures ArrayList<String> as a Gson type so the saved search history JSON becomes a keyword
 * list.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 类型
 */
class SearchHistoryTypeToken extends TypeToken<ArrayList<String>>{
    final SearchHistoryFragment owner;
    SearchHistoryTypeToken(SearchHistoryFragment fragment) {owner=fragment;}
   }
