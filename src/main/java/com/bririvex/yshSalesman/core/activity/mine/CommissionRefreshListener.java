/*
 * Connects the refresh layout's pull-to-refresh and load-more gestures to the commission list's
 * single requestData call. The activity's pageNum decides which page that call fetches.
 */
package com.bririvex.yshSalesman.core.activity.mine;

class CommissionRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    final CommissionListActivity activity;

    CommissionRefreshListener(CommissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Refresh restarts at page 1. onLoadMore reloads with pageNum left unchanged.
        activity.pageNum = 1;
        activity.requestData();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        activity.requestData();
    }
}
