/*
 * Load-more handler that moves InformationFragment to the next page in append mode and calls init;
 * hasMore is set back to true so the request is sent even after an earlier empty page.
 */
package com.bririvex.yshSalesman.core.activity.workTable.information;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class InfoLoadMoreListener implements OnLoadMoreListener {
    final InformationFragment fragment;

    InfoLoadMoreListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.hasMore = true;
        fragment.loadingMore = true;
        fragment.pageNum++;
        fragment.init();
    }
}
