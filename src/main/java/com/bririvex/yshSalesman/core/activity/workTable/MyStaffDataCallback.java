/*
 * Handles the staff-list reply for MyStaffActivity. On success it parses the body and passes it to
 * showStaffList. On failure it shows a toast and stops the spinner that matches the current page,
 * leaving page unchanged so the same page is asked for again.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyStaffBean;
import com.bririvex.yshSalesman.net.HttpUtils;

class MyStaffDataCallback implements HttpUtils.ResultCallback {

    final MyStaffActivity activity;

    MyStaffDataCallback(MyStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.newInstance().showToast(this.activity.activity, "网络出错：" + message);
        if (this.activity.page.intValue() != 1) {
            this.activity.refreshLayout.finishLoadMore();
        } else {
            this.activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(String data) {
        MyStaffBean bean = this.activity.gson.fromJson(data, MyStaffBean.class);
        this.activity.showStaffList(bean);
    }
}
