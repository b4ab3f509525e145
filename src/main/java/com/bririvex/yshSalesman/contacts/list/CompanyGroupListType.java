/*
 * Gson type token for ArrayList<CompanyGroupBean>, so fromJson can build a typed list from a JSON
 * array.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.CompanyGroupBean;

import java.util.ArrayList;

class CompanyGroupListType extends TypeToken<ArrayList<CompanyGroupBean>> {
}
