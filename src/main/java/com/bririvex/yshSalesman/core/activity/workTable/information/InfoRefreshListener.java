/*
 * Pull-to-refresh handler that resets InformationFragment to page 1 in replace mode and calls
 * init; unlike reload it leaves showLoading as it is, so no full-screen loading state appears.
 */
package com.bririvex.yshSalesman.core.activity.workTable.information;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class InfoRefreshListener implements OnRefreshListener {
    final InformationFragment fragment;

    InfoRefreshListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.hasMore = true;
        fragment.loadingMore = false;
        fragment.pageNum = 1;
        fragment.init();
    }
}
