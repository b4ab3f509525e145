/*
 * Captures the generic type ArrayList<CompanyGroupBean> so Gson can deserialize a JSON array into
 * typed department beans.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.CompanyGroupBean;

import java.util.ArrayList;

/**
 * 部门类型
 */
class CompanyGroupTypeToken extends TypeToken<ArrayList<CompanyGroupBean>>{
     final DeptListFragment owner;
    CompanyGroupTypeToken(DeptListFragment fragment) {owner=fragment;}
   }
