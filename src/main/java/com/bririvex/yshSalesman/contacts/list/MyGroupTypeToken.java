/*
 * Captures ArrayList<MyGroupBean> as a Gson TypeToken so fromJson can build a typed group list; it
 * also holds the fragment that created it.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.MyGroupBean;

import java.util.ArrayList;

class MyGroupTypeToken extends TypeToken<ArrayList<MyGroupBean>> {
    final MyGroupFragment fragment;

    MyGroupTypeToken(MyGroupFragment fragment) {
        this.fragment = fragment;
    }
}
