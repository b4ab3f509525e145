/*
 * Captures ArrayList<UserBean> as a Gson type for parsing user arrays, holding the
 * SearchResultFragment that created it.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.UserBean;

import java.util.ArrayList;

class UserBeanTypeToken extends TypeToken<ArrayList<UserBean>>{
    final SearchResultFragment owner;
    UserBeanTypeToken(SearchResultFragment fragment) {owner=fragment;}
   }
