package com.bririvex.yshSalesman.core.activity.workTable;

class MyStaffRefreshListener implements com.scwang.smart.refresh.layout.b.h {

    final MyStaffActivity activity;

    MyStaffRefreshListener(MyStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.scwang.smart.refresh.layout.a.f refreshLayout) {
        this.activity.page = 1;
        this.activity.loadStaffList();
    }

    @Override
    public void b(com.scwang.smart.refresh.layout.a.f refreshLayout) {
        this.activity.loadStaffList();
    }
}
