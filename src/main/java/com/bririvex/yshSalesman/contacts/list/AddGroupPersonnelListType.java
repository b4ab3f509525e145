/*
 * Captures the generic type ArrayList of AddOrDeleteGroupPersonnelBean so Gson can parse
 * AddGroupPersonnelFragment's department response.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;

import java.util.ArrayList;

class AddGroupPersonnelListType extends com.google.gson.reflect.TypeToken<ArrayList<AddOrDeleteGroupPersonnelBean>> {
    AddGroupPersonnelListType(AddGroupPersonnelFragment fragment) {
    }
}
