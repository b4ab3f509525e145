package com.bririvex.yshSalesman.core.activity.workTable;

import com.google.gson.Gson;
import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InforamtionClassifyBean;
import com.bririvex.yshSalesman.net.HttpUtils;

import java.util.Arrays;

class InfoListCallback implements HttpUtils.ResultCallback {

    final InformationListActivity activity;

    InfoListCallback(InformationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // The response must be a bare JSON array. For an empty body or the literal null, Gson
        // returns null, which is passed on to the activity as a null list.
        InforamtionClassifyBean.InfoClassifyData[] tabDatas = new Gson().fromJson(data, InforamtionClassifyBean.InfoClassifyData[].class);
        activity.showClassifies(tabDatas == null ? null : Arrays.asList(tabDatas));
    }

    @Override
    public void onError(String mes) {
        // The error message is dropped; only the loading view switches to its error state.
        activity.loadingView.showState(CustomerLoadingView.State.error);
    }
}
