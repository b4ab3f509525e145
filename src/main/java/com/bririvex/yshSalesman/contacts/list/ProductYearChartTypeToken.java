/*
 * Gives Gson the type ArrayList<ProductAnalyseYearChart>, which ProductAnalyseFragment uses to
 * parse tag 0 replies when type is 2.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.ProductAnalyseYearChart;

import java.util.ArrayList;

class ProductYearChartTypeToken extends TypeToken<ArrayList<ProductAnalyseYearChart>> {
    final ProductAnalyseFragment fragment;

    ProductYearChartTypeToken(ProductAnalyseFragment fragment) {
        this.fragment = fragment;
    }
}
