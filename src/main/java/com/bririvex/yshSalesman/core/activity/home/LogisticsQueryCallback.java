/*
 * Handles the delivery lookup response for the salesman order list. An error message is shown as a
 * toast. On success the JSON is parsed into a bean, and a web page is opened for a tracking query
 * built from that bean's fields.
 */
package com.bririvex.yshSalesman.core.activity.home;

import com.google.gson.Gson;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.workTable.WebLoadActivity;
import com.bririvex.yshSalesman.core.activity.workTable.bean.TrainningInforBean;
import com.bririvex.yshSalesman.net.HttpUtils;

/**
 * 业务员端 - 物流查询接口回调
 */
class LogisticsQueryCallback implements HttpUtils.ResultCallback {

    final SalesOrderListActivity activity;

    LogisticsQueryCallback(SalesOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.newInstance().showToast(activity.activity, message);
    }

    @Override
    public void onSuccess(String result) {
        // The response is expected to carry the carrier name, carrier code and tracking number
        // used in the query string below.
        TrainningInforBean inforBean = new Gson().fromJson(result, TrainningInforBean.class);
        // The query is built by plain concatenation: coname, logisticeCode and deliveryNum are
        // inserted as given, followed by an empty quoted callbackurl.
        String url = "https://m.kuaidi100.com/app/query/" + "?coname=" + inforBean.coname
                + "&com=" + inforBean.logisticeCode + "&nu=" + inforBean.deliveryNum +
                "&callbackurl=''";
        WebLoadActivity.start(activity.activity, url, "\u7269\u6d41\u67e5\u8be2");
    }
}
