/*
 * Captures ArrayList<NewFriendsApplicationBean> as a generic type so Gson can parse a JSON array
 * into typed beans.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.NewFriendsApplicationBean;

import java.util.ArrayList;

class NewFriendsListTypeToken extends TypeToken<ArrayList<NewFriendsApplicationBean>> {
    final NewFriendsApplicationActivity activity;

    NewFriendsListTypeToken(NewFriendsApplicationActivity newFriendsApplicationActivity) {
        // TypeToken's protected constructor reads the type argument from this subclass.
        super();
        this.activity = newFriendsApplicationActivity;
    }
}
