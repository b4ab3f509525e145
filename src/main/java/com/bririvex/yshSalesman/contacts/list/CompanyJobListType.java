/*
 * Captures ArrayList of CompanyJobBean as a Gson type so CompanyJobFragment can parse position
 * lists.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.CompanyJobBean;

import java.util.ArrayList;

class CompanyJobListType extends com.google.gson.reflect.TypeToken<ArrayList<CompanyJobBean>> {
    CompanyJobListType(CompanyJobFragment fragment) {
    }
}
