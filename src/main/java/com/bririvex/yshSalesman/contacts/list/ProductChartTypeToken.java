/*
 * Gives Gson the type ArrayList<ProductAnalyseChart>, which ProductAnalyseFragment uses to parse
 * tag 0 replies when type is not 2.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.ProductAnalyseChart;

import java.util.ArrayList;

class ProductChartTypeToken extends TypeToken<ArrayList<ProductAnalyseChart>> {
    final ProductAnalyseFragment fragment;

    ProductChartTypeToken(ProductAnalyseFragment fragment) {
        this.fragment = fragment;
    }
}
