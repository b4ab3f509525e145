/*
 * Paged list of orders filtered by one order status, built through newInstance. Each request uses
 * request code 1, so the success and error handlers react only to this fragment's list call. The
 * page field drives paging: a refresh resets it to 1 and the first result replaces the list, while
 * each later load-more result is appended and moves page forward. Failures stop the spinner and
 * show a retry footer on the adapter.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.NewCustomerOrderListBean;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;
import com.netease.nim.uikit.R;

import java.util.List;

public class OrderStatusListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Integer orderStatus;
    private NewCustomerOrderAdapter adapter;
    /**
     * The next page to request. It starts at 1 and rises by one after each non-null response.
     */
    private int page = 1;

    /**
     * The status must be non-null, because putInt unboxes it. The fragment reads the status back
     * in initView.
     */
    public static OrderStatusListFragment newInstance(Integer status) {
        Bundle args = new Bundle();
        args.putInt("orderStatus", status);
        OrderStatusListFragment fragment = new OrderStatusListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View view) {
        // Uses refreshLayout and recyclerView, so it depends on initView having looked them up
        // first.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // Shows the spinner at once; it is cleared by the first response or failure under request
        // code 1.
        refreshLayout.setRefreshing(true);
        adapter = new NewCustomerOrderAdapter(true, R.layout.item_new_customer_order_01, null);
        adapter.setOnLoadMoreListener(this);
        LayoutAnimationController animation =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager3(this, activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.swipe_layout);
        recyclerView = view.findViewById(R.id.list);
        // Calls getArguments() without a null check, so the fragment must come from newInstance.
        orderStatus = getArguments().getInt("orderStatus");
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    private void loadPage() {
        // Only the page number and status vary here. The empty strings and 0 are passed unchanged
        // on every call.
        sendRequest(ApiRequests.getOrderList(page, "", "", orderStatus, 0, ""), 1, false);
    }

    private void appendOrders(NewCustomerOrderListBean data) {
        // A null parse result leaves the list and page unchanged, so the same page is requested
        // again next time.
        if (data != null) {
            List<NewCustomerOrderListBean.OrderListBean> orderList = data.getOrderList();
            // On page 1 the data replaces the list and page becomes 2. A later load of page 2
            // appends and page becomes 3.
            if (page == 1) {
                page += 1;
                adapter.setData(orderList);
            } else {
                page += 1;
                adapter.addData(orderList);
            }
        }
    }

    @Override
    protected void onRequestSuccess(String result, int requestCode) {
        super.onRequestSuccess(result, requestCode);
        switch (requestCode) {
            case 1:
                refreshLayout.setRefreshing(false);
                appendOrders(gson.fromJson(result, NewCustomerOrderListBean.class));
                break;
        }
    }

    @Override
    protected void handleResponseError(String msg, Integer errCode, int requestCode) {
        super.handleResponseError(msg, errCode, requestCode);
        switch (requestCode) {
            case 1:
                refreshLayout.setRefreshing(false);
                // The footer lets the user retry the same page, since page was not advanced.
                adapter.showRetryFooter();
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // While a load-more request is in flight, refreshing is refused with a toast, so that a
        // reset to page 1 cannot overlap it.
        if (adapter.isLoading()) {
            activity.toast.showToastRed("正在加载，稍后再试");
            refreshLayout.setRefreshing(false);
            return;
        }
        // Resetting to 1 makes the next success replace the list instead of appending.
        page = 1;
        loadPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_status_list;
    }
}
