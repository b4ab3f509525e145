/*
 * Captures ArrayList<UserBean> as a Gson TypeToken for the positions list's user lookup; it also
 * holds the fragment that created it.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.UserBean;

import java.util.ArrayList;

class UserListTypeToken2 extends TypeToken<ArrayList<UserBean>> {
    final JobListFragment fragment;

    UserListTypeToken2(JobListFragment fragment) {
        this.fragment = fragment;
    }
}
