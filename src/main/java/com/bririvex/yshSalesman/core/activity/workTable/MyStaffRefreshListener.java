/*
 * Links the staff screen's pull gestures to loading. Pull-down resets page to 1, so showStaffList
 * replaces the list; pull-up loads the page that the last reply already moved on to.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

class MyStaffRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    final MyStaffActivity activity;

    MyStaffRefreshListener(MyStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.activity.page = 1;
        this.activity.loadStaffList();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.activity.loadStaffList();
    }
}
