/*
 * Handles the commission-list request for the employee commission screen. A success body is parsed
 * with the activity's shared Gson into the commission bean and handed to onCommissionLoaded.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.net.HttpUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.workTable.bean.EmployCommissionBean;

class EmployeeCommissionCallback implements HttpUtils.ResultCallback {
    final EmplyeeCommissionActivity activity;
    EmployeeCommissionCallback(EmplyeeCommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // Shows the error with a prefix, then ends loading: only page 1 takes the second
        // refresh-layout call.
        ToastUtils.newInstance().showToast(activity.activity, "网络出错：" + error);
        //停止加载
        if (activity.page != 1)
            activity.refreshLayout.finishLoadMore();
        else
            activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(String response) {
        EmployCommissionBean commission = activity.gson.fromJson(response, EmployCommissionBean.class);
        activity.onCommissionLoaded(commission);
    }
}
