/*
 * Parses the financial statistics JSON into MyFinacialStatisticsBean, records its year on the
 * activity and loads its list and isAgent mode into the adapter. The empty view is shown only when
 * the list has no entries. A failed request shows a toast and leaves the views as they were.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;

import com.google.gson.Gson;
import com.bririvex.yshSalesman.core.activity.mine.bean.MyFinacialStatisticsBean;
import com.bririvex.yshSalesman.net.HttpUtils;

class StatisticsRequestCallback implements HttpUtils.ResultCallback {

    final MyFinancialStatisticsActivity activity;

    StatisticsRequestCallback(MyFinancialStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        com.hjq.toast.ToastUtils.show("拉取数据失败，请退出后重试");
    }

    @Override
    public void onSuccess(String data) {
        MyFinacialStatisticsBean bean = new Gson().fromJson(data, MyFinacialStatisticsBean.class);
        activity.date = bean.nowYear;
        if (!bean.list.isEmpty()) {
            // Only the first entry is marked unfolded, so the list opens with its top item
            // expanded.
            bean.list.get(0).isUnfold = true;
            activity.viewEmpty.setVisibility(View.GONE);
        }else {
            activity.viewEmpty.setVisibility(View.VISIBLE);
        }
        activity.adapter.mode = bean.isAgent;
        activity.adapter.setItems(bean.list);
        activity.adapter.notifyDataSetChanged();
        activity.recyclerView.setVisibility(View.VISIBLE);
    }
}
