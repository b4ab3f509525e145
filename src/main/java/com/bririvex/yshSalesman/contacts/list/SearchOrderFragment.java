/*
 * Searches orders by keyword inside SearchOrderActivity and lists them with paging. The activity
 * passes each keyword through accept(), since this fragment is registered as its history callback.
 * A new keyword clears the list, resets load-more and refreshes from page 1, and load-more then
 * fetches the following pages. The "type" argument is mapped to a status filter, and every request
 * and response uses request code 0.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.OrderContractAdapter;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.adapter.callback.StringCallback;
import com.bririvex.yshSalesman.core.activity.SearchOrderActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.OrderContractModel;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

public class SearchOrderFragment extends BaseFragment
        implements StringCallback, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private OrderContractAdapter orderAdapter;
    /**
     * Starts at 0 but is always set to 1 by onRefresh before the first request can run, because
     * loadOrders returns early until a keyword exists.
     */
    private int page;
    private String keyword;
    private int orderType;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        if (args != null){
            // Without arguments the type stays 0, which makes the status filter -1.
            orderType = args.getInt("type");
        }
        refreshLayout = view.findViewById(R.id.swipe_layout);
        recyclerView = view.findViewById(R.id.list);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        orderAdapter = new OrderContractAdapter(true, R.layout.item_contract_order, null);
        orderAdapter.setOnLoadMoreListener(this);
        LayoutAnimationController animation =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(new SafeLayoutManager(this, activity));
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected void initData(View view) {
        // The host must be a SearchOrderActivity, or this cast throws a ClassCastException.
        if (activity != null){
            ((SearchOrderActivity)activity).setHistoryCallback(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_order;
    }

    @Override
    public void accept(String s) {
        keyword = s;
        // Clears old results and load-more state so the new search starts from an empty list.
        orderAdapter.setData(null);
        orderAdapter.resetLoadMore();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        loadOrders();
    }

    private void loadOrders(){
        // With no keyword yet, both refresh and load-more send nothing.
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        // the list type selects the status filter of the search
        int orderStatus;
        if (orderType == 2){
            // For example, type 2 sends status 1, type 1 sends status 3, and any other type sends
            // -1.
            orderStatus = 1;
        }else if (orderType == 1){
            orderStatus = 3;
        }else{
            orderStatus = -1;
        }
        // Only page, keyword and orderStatus vary between calls; the other arguments stay fixed.
        sendRequest(ApiRequests.searchSalesOrders(page, keyword, null,
                -1, -1, orderStatus, -1, -1), 0, false);
    }

    @Override
    protected void onRequestSuccess(String result, int requestCode) {
        super.onRequestSuccess(result, requestCode);
        switch (requestCode){
            case 0:
                refreshLayout.setRefreshing(false);
                appendOrders(gson.fromJson(result, OrderContractModel.class));
                break;
        }
    }

    private void appendOrders(OrderContractModel data) {
        // Page 1 replaces the list and moves page to 2. Each later response is appended and adds
        // one to page, so the next request asks for the following page.
        if (page == 1) {
            page += 1;
            orderAdapter.setData(data.getDataList());
        } else {
            page += 1;
            orderAdapter.addData(data.getDataList());
        }
    }

    @Override
    protected void handleResponseError(String msg, Integer errCode, int requestCode) {
        super.handleResponseError(msg, errCode, requestCode);
        switch (requestCode){
            case 0:
                refreshLayout.setRefreshing(false);
                // The page is not advanced, so a retry asks for the same page again.
                orderAdapter.showRetryFooter();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

}
