/*
 * Captures ArrayList of UserBean for Gson when CompanyJobFragment parses a position's members.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.UserBean;

import java.util.ArrayList;

class UserListType2 extends com.google.gson.reflect.TypeToken<ArrayList<UserBean>> {
    UserListType2(CompanyJobFragment fragment) {
    }
}
