package com.bririvex.yshSalesman.core.activity.workTable.information;

import com.scwang.smart.refresh.layout.a.f;
import com.scwang.smart.refresh.layout.b.g;

class InfoRefreshListener implements g {
    final InformationFragment fragment;

    InfoRefreshListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f refreshLayout) {
        fragment.hasMore = true;
        fragment.loadingMore = false;
        fragment.pageNum = 1;
        fragment.init();
    }
}
