/*
 * Shows the details of one order as a list: reads the order id and type from the fragment
 * arguments, picks an adapter mode from the type, and asks the server for the details. Replies
 * come back through onRequestSuccess, which parses the JSON and gives it to the adapter, or
 * through handleResponseError, which puts the adapter into its empty state.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.adapter.OrderDetailAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.OrderDetails;
import com.netease.nim.uikit.R;

public class OrderListFragment extends BaseFragment {

    private int orderId, orderType;
    private RecyclerView recyclerView;
    OrderDetailAdapter orderAdapter;

    final void loadOrders() {
        // Order type 4 is fetched as detail kind 2 and type 2 as kind 1; initView uses the same
        // mapping to choose the adapter mode, so the two must change together. Request code 1 is
        // used for this single request.
        if (orderType == 4) {
            sendRequest(ApiRequests.getOrderDetail(orderId, 2), 1, false);

        } else if (orderType == 2) {
            sendRequest(ApiRequests.getOrderDetail(orderId, 1), 1, false);

        } else {
            activity.toast.showToastRed("订单获取失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments both values stay 0, which matches neither handled type.
            orderId = bundle.getInt("orderId", 0);
            orderType = bundle.getInt("type", 0);
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        if (orderType == 4) {
            orderAdapter = new OrderDetailAdapter(2);
        } else if (orderType == 2) {
            orderAdapter = new OrderDetailAdapter(1);
        } else {
            activity.toast.showToastRed("错误");
        }

        recyclerView.setAdapter(orderAdapter);
        // The adapter starts in its retry state, with a listener that reloads, until a response
        // replaces that state.
        orderAdapter.showRetryState();
        orderAdapter.setErrorListener(new RetryClickListener(this));

        loadOrders();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail_list;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    private void showOrderDetails(OrderDetails orderDetails) {
        // A body that parses to null is shown as an error state and a toast rather than as an
        // empty list.
        if (orderDetails == null) {
            ToastUtils.newInstance().showToast(activity, "没有获取到详情");
            orderAdapter.showErrorState();
            return;
        }

        orderAdapter.setOrderDetails(orderDetails);
        orderAdapter.resetState();
        orderAdapter.notifyDataSetChanged();
    }


    @Override
    protected void handleResponseError(String result, Integer status, int i) {
        super.handleResponseError(result, status, i);
        orderAdapter.showEmptyState();
    }


    @Override
    protected void onRequestSuccess(String s, int responseCode) {
        super.onRequestSuccess(s, responseCode);

        showOrderDetails(gson.fromJson(s, OrderDetails.class));
    }
}
