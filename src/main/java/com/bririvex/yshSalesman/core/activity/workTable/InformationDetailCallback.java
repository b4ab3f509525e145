/*
 * Handles the information-detail request. On failure the loading view switches to its error state.
 * On success a new Gson parses the body into the information bean, which is passed to the
 * activity's showInformation for display.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.google.gson.Gson;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InformationData;

class InformationDetailCallback implements HttpUtils.ResultCallback {
    final InformationDetailActivity activity;

    InformationDetailCallback(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.loadingView.showState(CustomerLoadingView.State.error);
    }

    @Override
    public void onSuccess(String response) {
        //加载数据
        Gson json = new Gson();
        InformationData account = json.fromJson(response, InformationData.class);


        activity.showInformation(account);
    }
}
