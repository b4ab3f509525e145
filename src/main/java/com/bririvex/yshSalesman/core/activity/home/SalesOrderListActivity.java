/*
 * Shows one salesman's orders for a day, month or year in a paged, pull-to-refresh list, topped by
 * a summary of order count and total amount. start packs salesmanId, targetDate and dateType into
 * the intent, and initViews reads them back and sets up the title, adapter and layout manager.
 * Refresh resets pageNumber to 1 while load-more keeps it, and both call loadOrders. The response
 * to request code 1 arrives in onDataReceived, which updates the summary and either replaces or
 * appends the rows. An order's delivery action calls requestDelivery, whose result goes to
 * LogisticsQueryCallback.
 */
package com.bririvex.yshSalesman.core.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.model.HttpParams;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.NewCustomerOrderListBean;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;
import com.netease.nim.uikit.R;

import java.util.List;

/**
 * 业务员的订单列表页面（按当日、当月或当年）
 */
public class SalesOrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    //顶部统计汇总
    private TextView summaryText;
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 列表控件
     */
    private RecyclerView recyclerView;


    /**
     * The adapter is created in initViews with no initial data; rows arrive only through setData
     * and addData in appendOrders.
     */
    private NewCustomerOrderAdapter adapter;

    //当前页码
    private int pageNumber = 1;
    //业务员ID
    private String salesmanId = "";
    //目标日期
    private String targetDate = "";
    //日期类型：0-当天；1-当月；其他-当年
    private int dateType;


    @Override
    protected String getTitleText() {
        // Returns an empty title here; the real title is set in initViews once dateType is known.
        return "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_business_ticket;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        summaryText = (TextView) findViewById(R.id.tv_summary);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // The extras are read without a null check, which relies on the activity being opened
        // through start, since start always puts all three.
        Bundle bundle = getIntent().getExtras();
        salesmanId = bundle.getString("salesmanId");
        targetDate = bundle.getString("targetDate");
        // Defaults to 2 when the extra is absent, which falls to the yearly title in the else
        // branch below.
        dateType = getIntent().getIntExtra("dateType", 2);

        //标题
        if (dateType == 0) {
            setTitleText("\u5f53\u65e5\u8ba2\u5355\u8bb0\u5f55");
        } else if (dateType == 1) {
            setTitleText("\u5f53\u6708\u8ba2\u5355\u8bb0\u5f55");
        } else {
            setTitleText("\u5f53\u5e74\u8ba2\u5355\u8bb0\u5f55");
        }

        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // The refresh spinner's end position is 100 dp, converted to pixels for this screen.
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // Shows the spinner before any response; it is hidden when request 1 succeeds or fails.
        refreshLayout.setRefreshing(true);

        // Passes the true flag and the row layout to NewCustomerOrderAdapter, with null as the
        // initial data.
        adapter = new NewCustomerOrderAdapter(true, R.layout.item_my_order, null);
        // The adapter calls onLoadMore on this activity for the next page. Delivery taps are
        // routed through SalesOrderDeliveryListener to requestDelivery.
        adapter.setOnLoadMoreListener(SalesOrderListActivity.this);
        adapter.setListener(new SalesOrderDeliveryListener(SalesOrderListActivity.this));
        //设置动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_recyclerview);
        recyclerView.setLayoutAnimation(controller);
        // Uses the layout manager that swallows layout exceptions.
        recyclerView.setLayoutManager(new SalesOrderLayoutManager(SalesOrderListActivity.this, activity));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Writes the extras that initViews reads back. dateType 0 means day, 1 means month and any
     * other value means year.
     */
    public static void start(Activity activity, String salesmanId, String targetDate, int dateType) {
        Intent intent = new Intent(activity, SalesOrderListActivity.class);
        intent.putExtra("salesmanId", salesmanId);
        intent.putExtra("targetDate", targetDate);
        intent.putExtra("dateType", dateType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    public void onLoadMore() {
        //加载更多
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // A refresh while a page load is pending is refused with a toast and the spinner is
        // stopped. Without this, pageNumber would be reset to 1 under the pending request, and its
        // response would then replace the list.
        if (adapter.isLoading()) {
            toast.showToastRed("\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
            refreshLayout.setRefreshing(false);
            return;
        }
        // Setting 1 here makes appendOrders replace the rows instead of appending to them.
        pageNumber = 1;
        loadOrders();
    }


    @Override
    public void onClick(View v) {

    }


    /*******访问网络数据********/

    @Override
    protected void onDataReceived(String stringData, int tabIndex) {
        // The base handling runs first; only request code 1, the order list, is handled here.
        super.onDataReceived(stringData, tabIndex);
        if (tabIndex == 1) {
            refreshLayout.setRefreshing(false);
            NewCustomerOrderListBean listBean = gson.fromJson(stringData, NewCustomerOrderListBean.class);
            //拼装汇总
            if (null != listBean) {
                // The summary uses getTotal and totalAmount from the response. If the parse gives
                // null, the previous summary stays.
                String title = "\u603b\u8ba2\u5355\u6570:" + listBean.getTotal() + "    \u603b\u91d1\u989d:" + listBean.totalAmount;
                summaryText.setText(title);
            }
            // Called even with a null bean, which appendOrders ignores.
            appendOrders(listBean);
        }
    }


    @Override
    protected void handleRequestError(String message, Integer code, int tabIndex) {
        super.handleRequestError(message, code, tabIndex);
        if (tabIndex == 1) {
            refreshLayout.setRefreshing(false);
            // A failure leaves pageNumber unchanged, so the next load requests the same page
            // again.
            adapter.showRetryFooter();
        }
    }

    /**
     * pageNumber is read when the request is built. Request code 1 routes the reply to
     * onDataReceived and handleRequestError.
     */
    private void loadOrders() {
        //请求码 1：订单列表
        sendRequest(ApiRequests.getSalesmanOrders(pageNumber, targetDate, salesmanId), 1, false);
    }

    /**
     * 拼装列表
     */
    private void appendOrders(NewCustomerOrderListBean listBean) {
        if (null != listBean) {
            // The list is passed to the adapter as received, so an empty list is passed too.
            List<NewCustomerOrderListBean.OrderListBean> orders = listBean.getOrderList();
            // pageNumber advances after every response so that the next load-more asks for the
            // following page. Example: a refresh sets 1, and its response replaces the rows and
            // sets 2. A load-more then fetches page 2 and appends it, leaving 3.
            if (pageNumber == 1) {
                pageNumber++;
                adapter.setData(orders);
            } else {
                pageNumber++;
                adapter.addData(orders);
            }
        }
    }


    /**
     * 查询订单的物流信息
     */
    void requestDelivery(int orderId) {
        // Posts the order id to the delivery endpoint; LogisticsQueryCallback then opens the
        // tracking page or shows the error.
        HttpParams params = new HttpParams();
        // The empty boolean array fills the optional varargs flag with nothing.
        params.put("orderId", orderId, new boolean[0]);
        HttpUtils.post("http://203.0.113.10/shop/mcenter/mobile/order/delivery", params,
                new LogisticsQueryCallback(SalesOrderListActivity.this));
    }
}
