/*
 * Shows one employee's commission figures for a month, with a paged list of related orders below.
 * initViews binds the views, reads the target user id and calls loadCommission.
 * EmployeeCommissionCallback is handed every reply, and onCommissionLoaded fills the figures,
 * replaces or appends the orders and advances page. A load-more from the adapter requests the next
 * page for the same date, and the calendar icon opens a year-month picker seeded from the current
 * date.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.activity.workTable.bean.EmployCommissionBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.NewCustomerOrderListBean;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class EmplyeeCommissionActivity extends BaseActivity implements OnLoadMoreListener {
    TextView textNextCommission;
    TextView textAllCommission;
    TextView textSales;
    SmartRefreshLayout refreshLayout;
    TextView textTime;
    RecyclerView viewList;
    TextView textNextSales;
    TextView textName;
    TextView textCommission;
    TextView textNextGetNext;
    private NewCustomerOrderAdapter orderAdapter;
    /**
     * Read from the targetId extra and sent as searchUserId with every commission request.
     */
    public String targetUserId;
    /**
     * Next page to request; onCommissionLoaded advances it after each reply.
     */
    Integer page = 1;
    /**
     * Starts empty and is replaced by the date in each reply, so later pages and the picker use
     * the month the server returned.
     */
    String date = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee_commission;
    }

    @Override
    protected String getTitleText() {
        return "他的提成";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    final void loadCommission() {
        HttpParams params = new HttpParams();
        params.put("page", page.intValue());
        // The page size of 10 is sent under both rows and limit.
        params.put("rows", 10);
        params.put("limit", 10);
        params.put("date", this.date);
        params.put("searchUserId", this.targetUserId);
        HttpUtils.post("http://203.0.113.10/shop/mcenter/mobile/user/hisCommission", params, new EmployeeCommissionCallback(this));
    }

    /**
     * Posts delivery for one order; the reply goes to EmployeeLogisticsCallback, not to
     * onCommissionLoaded.
     */
    final void deliverOrder(int orderId) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        HttpUtils.post("http://203.0.113.10/shop/mcenter/mobile/order/delivery", params, new EmployeeLogisticsCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightLayout:
                // The dialog's year and month are split out of date, which is still empty before
                // the first reply arrives.
                ChooseYearMonthDialog.show(getSupportFragmentManager(), 6, RegularExpressionUtils.getYearFromYearMonthDay(this.date), RegularExpressionUtils.getMonthFromYearMonthDay(this.date), new EmployeeDateRangeListener(this));
                return;
            default:
                return;
        }
    }

    @Override
    protected void initViews() {
        // Binding must run first, because every view field used below is filled by
        // EmplyeeCommissionActivity_ViewBinding and is null until then.
        ButterKnife.bind(this);
        // start() always puts targetId, so getExtras is non-null on that path.
        this.targetUserId = getIntent().getExtras().getString("targetId");
        setRightIcon(R.mipmap.ic_title_calendar);
        this.refreshLayout.setOnRefreshListener(new EmployeeRefreshListener(this));
        this.orderAdapter = new NewCustomerOrderAdapter(true, R.layout.item_customer_order, null);
        this.orderAdapter.setOnLoadMoreListener(this);
        this.orderAdapter.setListener(new EmployeeIndexListener(this));
        this.viewList.setLayoutManager(new LinearLayoutManager(this));
        this.viewList.setAdapter(this.orderAdapter);
        // Requests page 1 right away, with an empty date.
        loadCommission();
    }

    public static void start(Activity context, String targetId) {
        Intent intent = new Intent(context, EmplyeeCommissionActivity.class);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onLoadMore() {
        loadCommission();
    }

    void onCommissionLoaded(EmployCommissionBean emplay) {
        // Later requests and the picker reuse the date returned by the server.
        this.date = emplay.date;
        this.textName.setText(emplay.salesmanName);
        this.textTime.setText(RegularExpressionUtils.getChineseFromYearMonthDay(this.date));
        this.textSales.setText(emplay.sales);
        this.textCommission.setText(emplay.salesComis);
        this.textAllCommission.setText(emplay.salesComisAdd);
        this.textNextSales.setText(emplay.recursionSales);
        this.textNextCommission.setText(emplay.recursionComis);
        this.textNextGetNext.setText(emplay.additional);
        List<NewCustomerOrderListBean.OrderListBean> orders = emplay.orderList;
        // Page 1 stops the refresh animation and replaces the list, and later pages append. For
        // example, page 1 loads, page becomes 2, and the next load-more appends page 2.
        if (this.page.intValue() == 1) {
            this.refreshLayout.finishRefresh();
            this.orderAdapter.setData(orders);
        } else {
            this.orderAdapter.addData(orders);
        }
        this.page = Integer.valueOf(this.page.intValue() + 1);
    }
}
