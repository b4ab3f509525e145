/*
 * Captures ArrayList<CompanyJobBean> as a Gson TypeToken so fromJson can build a typed position
 * list; it also holds the fragment that created it.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.CompanyJobBean;

import java.util.ArrayList;

class JobListTypeToken extends TypeToken<ArrayList<CompanyJobBean>> {
    final JobListFragment fragment;

    JobListTypeToken(JobListFragment fragment) {
        this.fragment = fragment;
    }
}
