/*
 * Click handler for the retry footer. While a load is pending it shows a toast; otherwise it
 * resets the footer to TYPE_IDLE so that the following loadMore passes its idle check.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

import com.bririvex.yshSalesman.comm.util.ToastUtils;

class ReloadClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;
    ReloadClickListener(LoadMoreAdapter adapter) {this.adapter=adapter;}
    @Override
    public void onClick(View v) {
        if (adapter.isLoading()) {
            ToastUtils.newInstance().showToast(adapter.context,"正在加载中，请稍候");
            return;
        }
        adapter.resetLoadMore();
        adapter.loadMore();
    }
}
