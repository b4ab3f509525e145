/*
 * Network callback for InformationFragment's list request: an error switches the loading view to
 * its error state, and a success parses the body as a JSON array of InformationData and passes it
 * to setData.
 */
package com.bririvex.yshSalesman.core.activity.workTable.information;

import com.google.gson.Gson;
import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InformationData;
import com.bririvex.yshSalesman.net.HttpUtils;

import java.util.Arrays;

class InfoResponseCallback implements HttpUtils.ResultCallback {
    final InformationFragment fragment;

    InfoResponseCallback(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String msg) {
        fragment.loadingView.showState(CustomerLoadingView.State.error);
    }

    @Override
    public void onSuccess(String response) {
        InformationData[] datas = new Gson().fromJson(response, InformationData[].class);
        // A null parse result is forwarded as null, which setData handles like an empty page.
        fragment.setData(datas == null ? null : Arrays.asList(datas));
    }
}
