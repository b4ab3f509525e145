/*
 * Captures ArrayList<UserInfo> as a generic type so Gson can parse a JSON array into a list of
 * UserInfo.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.UserInfo;

import java.util.ArrayList;

class UserInfoListTypeToken extends TypeToken<ArrayList<UserInfo>> {
    final AddFriendsActivity activity;

    UserInfoListTypeToken(AddFriendsActivity addFriendsActivity) {
        super();
        this.activity = addFriendsActivity;
    }
}
