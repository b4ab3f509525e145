/*
 * A Gson TypeToken whose getType() returns ArrayList<String>, used to parse the stored search
 * history.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    final OrderHistoryFragment owner;

    StringListTypeToken(OrderHistoryFragment owner) {
        this.owner = owner;
    }
}
