package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.UserBean;

import java.util.ArrayList;

/**
 * 人员列表
 */
class UserListType extends TypeToken<ArrayList<UserBean>> {
}
