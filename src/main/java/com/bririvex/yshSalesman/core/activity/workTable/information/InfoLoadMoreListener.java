package com.bririvex.yshSalesman.core.activity.workTable.information;

import com.scwang.smart.refresh.layout.a.f;
import com.scwang.smart.refresh.layout.b.e_2;

class InfoLoadMoreListener implements e_2 {
    final InformationFragment fragment;

    InfoLoadMoreListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(f refreshLayout) {
        fragment.hasMore = true;
        fragment.loadingMore = true;
        fragment.pageNum++;
        fragment.init();
    }
}
