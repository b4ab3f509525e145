/*
 * Captures ArrayList<MyFriendsBean> as a Gson type so the friends JSON array deserializes into
 * typed beans.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

import java.util.ArrayList;

/**
 * 类型
 */
class FriendsTypeToken extends TypeToken<ArrayList<MyFriendsBean>>{
     final FriendsListFragment owner;
    FriendsTypeToken(FriendsListFragment fragment) {owner=fragment;}
   }
