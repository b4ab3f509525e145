/*
 * Answers the adapter's load-more callback by calling the fragment's loadData, so each further
 * load runs through that method.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;

class ReloadListener implements OnLoadMoreListener {
    final ReceiptListFragment fragment;

    ReloadListener(ReceiptListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadData();
    }
}
