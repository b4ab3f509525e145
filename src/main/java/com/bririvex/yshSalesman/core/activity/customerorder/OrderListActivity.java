/*
 * Shows a paged, pull-to-refresh list of one customer's orders, with a summary line above it. The
 * isSelf extra selects between the own-order request and the agent-order request; both use request
 * code 1. Refresh resets the page counter to 1, and the adapter's load-more callback requests the
 * current page. appendOrders then replaces the list on page 1 and appends on later pages,
 * advancing the counter after each response. An error stops the spinner and shows the adapter's
 * retry footer. The calendar icon opens a date picker whose buttons are handled by listener
 * classes given this activity.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.NewCustomerOrderListBean;
import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.Calendar;
import java.util.List;

public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private TextView summaryView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private NewCustomerOrderAdapter orderAdapter;

    private String customerId;
    private String agentId;
    /**
     * Defaults to true, so the one-argument start opens the customer's own order list.
     */
    private Boolean isSelf;

    /**
     * The next page to request; it starts at 1 and goes up by one after each parsed response.
     */
    private int pageNo = 1;
    /**
     * Sent with every list request; it is empty unless it is changed elsewhere.
     */
    String keyword = "";


    /**
     * Puts no isSelf or agentId, so initViews falls back to true and "".
     */
    public static void start(Activity activity, String customerId) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("customerId", customerId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    public static void start(Activity activity, String customerId, boolean isSelf, String agentId) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("agentId", agentId);
        intent.putExtra("isSelf", isSelf);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pull_to_refresh;
    }

    @Override
    protected String getTitleText() {
        return "所有订单记录";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        summaryView = (TextView) findViewById(R.id.summary_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.base_list_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.base_list_recycler_view);

        setRightIcon(R.mipmap.ic_calendar);

        Bundle extras = getIntent().getExtras();
        this.customerId = extras.getString("customerId");
        this.isSelf = extras.getBoolean("isSelf", true);
        // Used only by the agent request, that is, when isSelf is false.
        this.agentId = extras.getString("agentId", "");

        refreshLayout.setOnRefreshListener(this);
        // 设置下拉刷新的按钮的颜色
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, com.netease.nim.uikit.R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        refreshLayout.setRefreshing(true);

        // The adapter starts with no data and reports load-more requests back through
        // setOnLoadMoreListener(this).
        this.orderAdapter = new NewCustomerOrderAdapter(true, R.layout.item_new_customer_order, null);
        orderAdapter.setOnLoadMoreListener(this);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.list_animation_controller);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(new OrderListLayoutManager(this, activity));
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_icon_view) {
            showDatePicker();
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // No date-set listener is attached; the chosen date is read by
        // OrderListDatePickerListener, which is handed the dialog itself.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        // The negative button is relabelled 全部订单 and handled by its own listener.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "全部订单", new OrderListDialogClickListener(this));
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new OrderListDatePickerListener(this, datePickerDialog));
        datePickerDialog.show();
    }


    @Override
    public void onRefresh() {
        // A refresh is refused during a load-more, because resetting pageNo to 1 while a later
        // page is in flight would let that reply land on page 1 and replace the list with it.
        if (orderAdapter.isLoading()) {
            toast.showToastRed("正在加载中，请稍候再试");
            refreshLayout.setRefreshing(false);
        } else {
            // Resets pageNo so that appendOrders treats the reply as a fresh first page.
            pageNo = 1;
            loadOrders();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests whatever pageNo currently holds, which appendOrders has already advanced past
        // the last page loaded.
        loadOrders();
    }

    private void loadOrders() {
        // Both branches send request code 1, so one response path serves both.
        if (isSelf) {
            sendRequest(ApiRequests.getOrderList(pageNo, keyword, customerId, 0, 0, ""), 1, false);
        } else {
            sendRequest(ApiRequests.getAgentOrderList(pageNo, keyword, customerId, agentId, 0, 0, ""), 1, false);
        }
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        super.onDataReceived(data, requestCode);
        if (requestCode == 1) {
            // Stops the spinner for both refresh and load-more replies.
            refreshLayout.setRefreshing(false);

            NewCustomerOrderListBean orderListBean = JsonUtils.fromJson(data, NewCustomerOrderListBean.class);
            if (orderListBean != null) {
                // The summary is rewritten on every page, showing the counts from the latest
                // response.
                summaryView.setText("今日订单数:" + orderListBean.getQuantitytoday() + "    总订单数:"
                        + orderListBean.getTotal() + "    总金额:" + orderListBean.totalAmount);
            }
            appendOrders(orderListBean);
        }
    }

    private void appendOrders(NewCustomerOrderListBean orderListBean) {
        if (orderListBean != null) {
            List<NewCustomerOrderListBean.OrderListBean> orderListBeans = orderListBean.getOrderList();
            // Example: a refresh requests page 1, replaces the data and sets pageNo to 2; the next
            // load-more requests page 2, appends and sets it to 3.
            if (pageNo == 1) {
                pageNo++;
                orderAdapter.setData(orderListBeans);
            } else {
                pageNo++;
                orderAdapter.addData(orderListBeans);
            }
        }
    }

    @Override
    protected void handleRequestError(String errorMsg, Integer reCode, int requestCode) {
        super.handleRequestError(errorMsg, reCode, requestCode);
        if (requestCode == 1) {
            refreshLayout.setRefreshing(false);
            // pageNo is not advanced on error, so a retry asks for the same page again.
            orderAdapter.showRetryFooter();
        }
    }
}
