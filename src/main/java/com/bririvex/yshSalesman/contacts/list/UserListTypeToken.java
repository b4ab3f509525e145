/*
 * Captures ArrayList<UserBean> as a Gson type for parsing user arrays, tied to a DeptListFragment
 * owner.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.UserBean;

import java.util.ArrayList;

class UserListTypeToken extends TypeToken<ArrayList<UserBean>>{
    final DeptListFragment owner;
    UserListTypeToken(DeptListFragment fragment) {owner=fragment;}
   }
