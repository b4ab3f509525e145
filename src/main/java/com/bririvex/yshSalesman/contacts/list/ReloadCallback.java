/*
 * Bridges the adapter's load-more event to SalesRankFragment.loadPage, which requests whatever
 * page the fragment's counter currently holds.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;

class ReloadCallback implements OnLoadMoreListener {
    final SalesRankFragment fragment;

    ReloadCallback(SalesRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage();
    }
}
