package com.bririvex.yshSalesman.core.activity.mine;

class CommissionRefreshListener implements com.scwang.smart.refresh.layout.b.h {

    final CommissionListActivity activity;

    CommissionRefreshListener(CommissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.scwang.smart.refresh.layout.a.f refreshLayout) {
        // Refresh restarts at page 1. b reloads with pageNum left unchanged.
        activity.pageNum = 1;
        activity.requestData();
    }

    @Override
    public void b(com.scwang.smart.refresh.layout.a.f refreshLayout) {
        activity.requestData();
    }
}
