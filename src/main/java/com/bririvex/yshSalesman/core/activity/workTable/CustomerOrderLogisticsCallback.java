/*
 * Handles the logistics lookup for an order. An error is toasted exactly as received. A success
 * body is parsed with a new Gson into the tracking bean, turned into a tracking query page address
 * and opened in the in-app web activity with a logistics-query title.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.google.gson.Gson;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.workTable.bean.TrainningInforBean;

class CustomerOrderLogisticsCallback implements HttpUtils.ResultCallback {
    final CustomerOrderActivity activity;

    CustomerOrderLogisticsCallback(CustomerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {

        ToastUtils.newInstance().showToast(activity.activity, error);
    }

    @Override
    public void onSuccess(String response) {
        //加载数据
        Gson json = new Gson();
        TrainningInforBean account = json.fromJson(response, TrainningInforBean.class);
        // Fills the carrier name, carrier code and tracking number parameters from the bean's
        // three fields in that order by plain concatenation.
        String url ="https://m.kuaidi100.com/app/query/?coname="+account.coname+"&com="+account.logisticeCode+"&nu="+account.deliveryNum+"&callbackurl=''";
        WebLoadActivity.start(activity.activity, url, "物流查询");

    }
}
