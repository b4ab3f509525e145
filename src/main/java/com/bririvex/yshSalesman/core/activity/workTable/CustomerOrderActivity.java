/*
 * Shows a paged, pull-to-refresh list of customer orders with two filter chips, a search entry and
 * a date picker. Every fetch goes through loadOrders with flag 1, the current page and the status
 * and search fields; onDataReceived parses the reply, and showOrders writes a summary line, then
 * either replaces or appends the list and advances page. A pull-to-refresh resets page to 1, and a
 * load-more from the adapter reuses the page already advanced. A failed request stops the spinner
 * and shows a retry footer. When the screen is opened as a search result, the filter bar, summary
 * and empty view stay hidden.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.model.HttpParams;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.SelectorTopView;
import com.bririvex.yshSalesman.core.activity.customer.SearchActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.NewCustomerOrderListBean;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.adapter.SelectorAdapter;
import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomerOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
                                                    , OnLoadMoreListener , OnItemClickListener<String> {
    private RecyclerView filterListView;
    private SelectorTopView selectorView;
    private TextView summaryText;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView orderListView;
    private NewCustomerOrderAdapter orderAdapter;
    /**
     * Next page to request. Page 1 means the reply replaces the list, and showOrders adds one
     * after every parsed reply, so it reads 2 once the first page has loaded.
     */
    private int page = 1;
    private View emptyView;

    SelectorAdapter filterAdapter;
    /**
     * Index handed unchanged to setList as the current choice when the type or status dropdown
     * opens; both start at -1.
     */
    int typeIndex = -1, statusIndex = -1;
    /**
     * Filter values sent with every order request; keyword stays empty here, and orderStatus is
     * overwritten from the launch extras in initViews.
     */
    Integer orderStatus = 0, payStatus = 0; String keyword = "";
    private String searchContent = "";

    /**
     * True when the screen is opened as a search result; initViews then hides the filter bar,
     * summary and empty view and retitles the screen.
     */
    private Boolean isEntrance = false;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_order;
    }

    @Override
    protected String getTitleText() {
        return "客户订单";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }


    @Override
    public void onClick(View view) {
        // The left title icon opens the search screen and the right one opens the date picker;
        // both icons are set only when the screen is not a search result.
        switch (view.getId()) {
            case R.id.leftLayout:
                SearchActivity.start(this, 1);
                break;
            case R.id.rightLayout:
                showDatePicker();
                break;
        }
    }

    private void loadOrders() {
        // Flag 1 tags the reply so that onDataReceived and handleRequestError react only to this
        // request. Page and filters are read at call time, so callers must set them first.
        sendRequest(ApiRequests.getOrderList(page, keyword,"",orderStatus, payStatus, searchContent), 1,false);
    }

    @Override
    public void onRefresh() {
        // While the adapter reports a load in progress, the refresh is refused so page is not
        // reset to 1 under a pending request whose reply would then be taken as page 1.
        if(orderAdapter.isLoading()) {
            toast.showToastRed("正在加载，稍后再试");
            swipeRefresh.setRefreshing(false);
            return;
        }
        // Resetting to 1 makes showOrders replace the list instead of appending to it.
        page = 1;
        loadOrders();
    }

    @Override
    protected void initViews() {
        filterListView = (RecyclerView) this.findViewById(R.id.filter_list_view);
        selectorView = (SelectorTopView) this.findViewById(R.id.selector_view);
        summaryText = (TextView) this.findViewById(R.id.summary_text);
        swipeRefresh = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh);
        orderListView = (RecyclerView) this.findViewById(R.id.order_list_view);
        emptyView = this.findViewById(R.id.empty_view);

        // start() always puts all three extras, so getExtras is non-null on that path; a null
        // entrance or orderStatus passed to start reads back as the defaults false and 0.
        Bundle bd = this.getIntent().getExtras();
        searchContent = bd.getString("searchContent");
        isEntrance = bd.getBoolean("entrance",false);
        orderStatus = bd.getInt("orderStatus",0);
        if(isEntrance) {
            setTitleText("搜索结果");
            filterListView.setVisibility(View.GONE);
            selectorView.setVisibility(View.GONE);
            summaryText.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            setLeftIcon(R.mipmap.ic_title_search);
            setRightIcon(R.mipmap.ic_title_calendar);
        }

        // Without user info the screen closes before any listener or adapter is set up.
        if(SystemConstants.getUserInfo() == null) {
            ToastUtils.newInstance().showToast(this, "个人信息不存在，请重新登陆！");
            this.finish(); return;
        }
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        // Two filter chips: onItemClick opens the type dropdown for position 0 and the status
        // dropdown for position 1.
        List<String> filters = new ArrayList<>();
        filters.add("全部订单");
        filters.add("订单状态");
        filterAdapter = new SelectorAdapter(activity, filters, selectorView);
        filterListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterListView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);

        // The adapter drives paging: it calls back onLoadMore, and handleRequestError asks it for
        // a retry footer.
        orderAdapter = new NewCustomerOrderAdapter(true, R.layout.item_customer_order, null);
        orderAdapter.setOnLoadMoreListener(this);
        orderAdapter.setListener(new CustomerOrderIndexListener(this));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        orderListView.setLayoutAnimation(controller);
        orderListView.setLayoutManager(new SafeLinearLayoutManager2(this, activity));
        orderListView.setAdapter(orderAdapter);
    }

    /**
     * Launches this screen with the search text, entrance flag and order status that initViews
     * reads back.
     */
    public static void start(Activity context, String searchContent, Boolean entrance, Integer orderStatus){
        Intent intent = new Intent(context, CustomerOrderActivity.class);
        intent.putExtra("searchContent", searchContent);
        intent.putExtra("entrance",entrance);
        intent.putExtra("orderStatus", orderStatus);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onLoadMore() {
        // Requests the current page, which showOrders has already advanced past the last loaded
        // one.
        loadOrders();
    }

    @Override
    protected void onDataReceived(String data, int flag) {
        super.onDataReceived(data, flag);

        // Only replies tagged 1 by loadOrders are handled here. The spinner stops before parsing,
        // so it also ends when parsing yields null.
        if(flag == 1) {
            swipeRefresh.setRefreshing(false);
            NewCustomerOrderListBean order = JsonUtils.fromJson(data, NewCustomerOrderListBean.class);
            showOrders(order);
        }
    }

    private void showOrders(NewCustomerOrderListBean bean) {
        // A null bean leaves the list, the summary and page untouched.
        if(bean == null) return;
        Integer total = bean.getTotal(),quantitytoday=bean.getQuantitytoday();
        StringBuffer buffer = new StringBuffer();
        // For example, quantitytoday 3 and total 20 give "今日订单数:3    总订单数:20    总金额:" followed by
        // totalAmount; a null Integer prints as null.
        buffer.append("今日订单数:").append(quantitytoday).append("    总订单数:").append(total);
        buffer.append("    总金额:"+bean.totalAmount);
        summaryText.setText(buffer.toString());

        List<NewCustomerOrderListBean.OrderListBean> orders = bean.getOrderList();

        // Page 1 replaces the adapter data and later pages append; both branches advance page, so
        // the next load-more asks for the following page.
        if(page == 1) {
            page ++;
            orderAdapter.setData(orders);
        }
        else {
            page ++;
            orderAdapter.addData(orders);
        }
    }

    @Override
    protected void handleRequestError(String msg, Integer code, int flag) {
        super.handleRequestError(msg, code, flag);
        // Page is not advanced on failure, so a retry asks for the same page again.
        if(flag == 1) {
            swipeRefresh.setRefreshing(false);
            orderAdapter.showRetryFooter();
        }
    }

    @Override
    public void onItemClick(View view, int position, String data) {
        // Position 0 offers the two type choices and position 1 the seven status choices; in both
        // lists index 0 is the 全部 (all) entry.
        if(position == 0) {
            ArrayList typeList = new ArrayList();
            typeList.add("全部");
            typeList.add("今日订单");

            selectorView.setList(typeList, typeIndex, new CustomerOrderTypeSelectListener(this, position, typeList));
        }
        else if(position == 1) {
            ArrayList statusList = new ArrayList();
            statusList.add("全部");
            statusList.add("待支付");
            statusList.add("待发货");
            statusList.add("已取消");
            statusList.add("已发货");
            statusList.add("已收货");
            statusList.add("售后中");

            selectorView.setList(statusList, statusIndex, new CustomerOrderStatusSelectListener(this, position, statusList));
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Starts on today's date, with the zero-based Calendar month that the dialog expects; the
        // null date-set listener leaves all handling to the two buttons set below.
        DatePickerDialog dialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The negative button is relabelled 全部订单 (all orders) and gets its own reset listener; the
        // confirm listener is given the dialog itself.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "全部订单", new CustomerOrderFilterResetListener(this));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new OrderDateConfirmListener(this, dialog));
        dialog.show();
    }

    /**
     * Posts delivery for one order. The result goes to CustomerOrderLogisticsCallback, not to
     * onDataReceived.
     */
    final void deliverOrder(String orderId) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        HttpUtils.post("http://203.0.113.10/shop/mcenter/mobile/order/delivery", params, new CustomerOrderLogisticsCallback(this));
    }
}
