/*
 * Captures ArrayList of MyFriendsBean for Gson, used to parse the friends response in
 * AddGroupPersonnelFragment.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

import java.util.ArrayList;

class MyFriendsListType extends com.google.gson.reflect.TypeToken<ArrayList<MyFriendsBean>> {
    MyFriendsListType(AddGroupPersonnelFragment fragment) {
    }
}
