/*
 * Handles header clicks from ProductAnalyseAdapter by showing a fixed red toast on the fragment's
 * activity, with no other effect.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.ProductAnalyseAdapter;

class UnsupportedCallback implements ProductAnalyseAdapter.OnHeaderClickListener {
    final ProductAnalyseFragment fragment;

    UnsupportedCallback(ProductAnalyseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderClick() {
        fragment.activity.toast.showToastRed("功能暂未开放！");
    }
}
