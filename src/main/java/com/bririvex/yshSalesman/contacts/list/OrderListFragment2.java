/*
 * Shows a paged, filterable list of sales orders with order and customer counts. initData reads
 * the type and the salesman and customer ids from the arguments, builds the three filter tabs and
 * the list, and fetches the status list. Replies reach onRequestSuccess or handleResponseError by
 * request code: 0 for a page of orders, 1 for the statuses. The filter listeners write the shared
 * index and key fields and then call onRefresh, which resets page to 1 and reloads; load-more
 * fetches the next page.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.OrderContractAdapter;
import com.bririvex.yshSalesman.adapter.SelectorAdapter;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.SelectorTopView;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.OrderContractModel;
import com.bririvex.yshSalesman.core.bean.OrderStatus;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener<String> {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView orderRecycler;
    private RecyclerView filterRecycler;
    private SelectorTopView filterSelector;
    private TextView countText;

    /**
     * Value of the "type" argument; it picks the default orderTypeFilter, the type tab's rows, and
     * whether counts include customers (3 leaves them out).
     */
    int orderType;
    /**
     * Next page to fetch; showOrderData advances it after each loaded page and onRefresh sets it
     * back to 1.
     */
    private int page = 1;
    private String keyword;
    private int salesmanId = -1;
    private int customerId = -1;
    /**
     * The *FilterIndex fields hold each dropdown's selected row (-1 before any pick);
     * orderTypeFilter, statusKey and paymentStatus hold the values sent in the search, with -1
     * meaning no filter.
     */
    int typeFilterIndex = -1;
    int statusFilterIndex = -1;
    int paymentFilterIndex = -1;
    int orderTypeFilter = -1;
    int statusKey = -1;
    int paymentStatus = -1;
    OrderContractAdapter orderAdapter;
    SelectorAdapter filterAdapter;
    List<OrderStatus> orderStatusList;

    /**
     * True when the user's position is not 1; for types 1 and 2 it adds extra rows to the type
     * tab's dropdown.
     */
    boolean hasMyOrders = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * 获取订单状态列表
     */
    private void loadStatistics(){
        // Request code 1 fills orderStatusList, which onItemClick needs before any tab can open.
        sendRequest(ApiRequests.getOrderStatus(), 1, false);
    }

    /**
     * 获取订单列表
     */
    private void loadOrders(){
        // Request code 0; the current page and every filter field go into the search, with -1
        // passed as is for unset values.
        sendRequest(ApiRequests.searchSalesOrders(page, null, keyword, statusKey, paymentStatus, orderTypeFilter, salesmanId, customerId), 0, false);
    }

    @Override
    public void onRefresh() {
        // Refused while the adapter reports a load in progress; the spinner is stopped so it does
        // not keep spinning with no new request behind it.
        if (orderAdapter.isLoading()) {
            activity.toast.showToastRed("正在加载，稍后再试");
            refreshLayout.setRefreshing(false);
            return;
        }
        // Counts are zeroed until the reply arrives; type 3 shows no customer count.
        if (orderType == 3) {
            countText.setText("订单数：0单");
        } else {
            countText.setText("订单数：0单  下单客户数：0个");
        }
        // Back to page 1 so showOrderData replaces the adapter's data instead of appending.
        page = 1;
        loadOrders();
    }

    @Override
    protected void initView(View view) {
        countText = view.findViewById(R.id.count_text);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        orderRecycler = view.findViewById(R.id.order_recycler);
        filterRecycler = view.findViewById(R.id.filter_recycler);
        filterSelector = view.findViewById(R.id.filter_selector);
    }

    @Override
    protected void initData(View view) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            orderType = bundle.getInt("type", -1);
            salesmanId = bundle.getInt("salesmanId", -1);
            customerId = bundle.getInt("customerId", -1);
            // Type 1 searches with order type 3, types 2 to 4 with 1, anything else unfiltered;
            // without arguments orderType stays 0 and the filter -1.
            if (orderType == 1) {
                orderTypeFilter = 3;
            } else if (orderType == 2) {
                orderTypeFilter = 1;
            } else if (orderType == 3) {
                orderTypeFilter = 1;
            } else if (orderType == 4) {
                orderTypeFilter = 1;
            } else {
                orderTypeFilter = -1;
            }
        }
        // Without a logged-in user the screen is closed before any view setup or request.
        UserInfo userInfo = SystemConstants.getUserInfo();
        if (userInfo == null) {
            ToastUtils.newInstance().showToast(activity, "个人信息不存在，请重新登陆！");
            activity.finish();
            return;
        }
        hasMyOrders = userInfo.getPosition() != 1;

        if (orderType == 3) {
            countText.setText("订单数：0单");
        } else {
            countText.setText("订单数：0单  下单客户数：0个");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        List<String> filterList = new ArrayList<>();
        filterList.add("全部订单");
        filterList.add("订单状态");
        filterList.add("是否收款");
        filterAdapter = new SelectorAdapter(activity, filterList, filterSelector);
        filterRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        orderAdapter = new OrderContractAdapter(true, R.layout.item_order_contract, null);
        orderAdapter.setOnLoadMoreListener(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        orderRecycler.setLayoutAnimation(controller);
        orderRecycler.setLayoutManager(new SafeLayoutManager2(this, activity));
        orderRecycler.setAdapter(orderAdapter);
        loadStatistics();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore() {
        loadOrders();
    }

    @Override
    public void onItemClick(View view, int position, String data) {
        // Tabs stay unusable until the status list has loaded; a tap retries that request and asks
        // the user to try again.
        if (orderStatusList == null) {
            loadStatistics();
            activity.toast.showToastRed("获取信息失败,请重试");
            return;
        }
        // Tab 0 (type): the rows depend on orderType and hasMyOrders, e.g. type 2 gives five rows
        // with hasMyOrders and three without; other types leave the list empty.
        if (position == 0) {//订单类型
            ArrayList list = new ArrayList();
            if (orderType == 1) {
                if (hasMyOrders) {
                    list.add("全部订单");
                    list.add("我的订单");
                } else {
                    list.add("全部订单");
                }
            } else if (orderType == 2) {
                if (hasMyOrders) {
                    list.add("全部订单");
                    list.add("全部销售订单");
                    list.add("全部合同订单");
                    list.add("我的销售订单");
                    list.add("我的合同订单");
                } else {
                    list.add("全部订单");
                    list.add("我的销售订单");
                    list.add("我的合同订单");
                }
            } else if (orderType == 3) {
                list.add("全部订单");
                list.add("销售订单");
                list.add("合同订单");
            } else if (orderType == 4) {
                list.add("全部订单");
                list.add("销售订单");
                list.add("合同订单");
            }
            filterSelector.setList(list, typeFilterIndex, new OrderTypeTabListener(this, list, position));
        } else if (position == 1) {
            ArrayList list = new ArrayList();
            list.add("全部状态");
            // Row i+1 shows status i, which is why OrderStatusFilterListener subtracts one from
            // the index.
            for (int i = 0; i < orderStatusList.size(); i++) {
                list.add(String.valueOf(orderStatusList.get(i).getValue()));
            }
            filterSelector.setList(list, statusFilterIndex, new OrderStatusFilterListener(this, list, position));
        } else if (position == 2) {
            // Row order matters: PaymentStatusFilterListener sends index minus one as the payment
            // status.
            ArrayList list = new ArrayList();
            list.add("全部收款记录");
            list.add("未付款");
            list.add("部分付款");
            list.add("已付款");
            filterSelector.setList(list, paymentFilterIndex, new PaymentStatusFilterListener(this, list, position));
        }
    }

    private void showOrderData(OrderContractModel orderContractModel) {
        if (orderType == 3) {
            countText.setText("订单数：" + orderContractModel.getOrderCount() + "单");
        } else {
            countText.setText("订单数：" + orderContractModel.getOrderCount() + "单  下单客户数：" + orderContractModel.getOrderCustomerCount() + "个");
        }
        // Page 1 replaces the list and later pages append; either way page advances, so after a
        // refresh the next load-more asks for page 2.
        if (page == 1) {
            page++;
            orderAdapter.setData(orderContractModel.getDataList());
        } else {
            page++;
            orderAdapter.addData(orderContractModel.getDataList());
        }
    }

    @Override
    protected void onRequestSuccess(String data, int requestCode) {
        super.onRequestSuccess(data, requestCode);
        switch (requestCode){
            case 0://订单列表
                refreshLayout.setRefreshing(false);
                OrderContractModel orderContractModel = gson.fromJson(data, OrderContractModel.class);
                showOrderData(orderContractModel);
                break;
            case 1: //订单状态列表
                orderStatusList = (List) gson.fromJson(data, new OrderStatusListType(this).getType());
                break;
        }
    }

    @Override
    protected void handleResponseError(String object, Integer code, int requestCode) {
        super.handleResponseError(object, code, requestCode);
        switch (requestCode){
            case 0:
                // Only order requests are handled here: the spinner stops and a retry footer
                // shows; a failed status request leaves orderStatusList null, so the next tab tap
                // retries it.
                refreshLayout.setRefreshing(false);
                orderAdapter.showRetryFooter();
                break;
        }

    }
}
