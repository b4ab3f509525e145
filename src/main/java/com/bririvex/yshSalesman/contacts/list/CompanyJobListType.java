package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.CompanyJobBean;

import java.util.ArrayList;

/**
 * Parses request 1 of CompanyJobFragment into CompanyJobBean items.
 */
class CompanyJobListType extends com.google.gson.b.a_2<ArrayList<CompanyJobBean>> {
    CompanyJobListType(CompanyJobFragment fragment) {
    }
}
