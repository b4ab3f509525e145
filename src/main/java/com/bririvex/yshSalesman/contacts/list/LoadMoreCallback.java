/*
 * Relays each load-more call from the list adapter straight to CustomerListFragment.loadPage.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;

class LoadMoreCallback implements OnLoadMoreListener {
    final CustomerListFragment fragment;

    LoadMoreCallback(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage();
    }
}
