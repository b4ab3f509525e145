/*
 * Shows a paged, month-filtered list of commission or withdrawal records, chosen by the "status"
 * extra: "1" means commission and any other value means withdrawal. initViews sets the current
 * year and month, builds the month picker, adapter and refresh/load-more listeners, then calls
 * requestData for the first page. requestData sends the year-month and pageNum as a request tagged
 * 1. onDataReceived either replaces or appends the list, and onDataLoaded shows the total and
 * advances pageNum. The listener classes are each built with this activity, and year, month,
 * pageNum and items are the state shared between these calls.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import cn.qqtheme.framework.picker.DatePicker;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.mine.adapter.CommissionListAdapter;
import com.bririvex.yshSalesman.core.activity.mine.bean.CommissionListBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommissionListActivity extends BaseActivity {

    TextView textTime;
    TextView textTotal;
    TextView textTotalTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView listContent;

    private DatePicker datePicker;
    private CommissionListAdapter adapter;
    /**
     * Increased only in onDataLoaded after each parsed response, so the next requestData asks for
     * the following page.
     */
    int pageNum = 1;
    /**
     * Together with month, this forms the "year-month" string that requestData sends.
     */
    String year;
    String month;
    LinearLayout viewEmpty;

    private String status;    //0提现明细，1提成明细
    /**
     * A refresh replaces this reference with the response's list, while a load-more appends to it;
     * the adapter is always given this list.
     */
    List<CommissionListBean.CommissionListItemBean> items = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commission_list;
    }

    @Override
    protected String getTitleText() {
        return "提成明细";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        Calendar calendar = Calendar.getInstance();
        int yearInt = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1–12 value that the picker and the
        // request expect.
        int monthInt = calendar.get(Calendar.MONTH) + 1;
        year = String.valueOf(yearInt);
        // Zero-pads single digits, so month 3 becomes "03" and 11 stays "11", which keeps the
        // request's year-month string at two digits for the month.
        month = monthInt < 10 ? "0" + monthInt : String.valueOf(monthInt);
        datePicker = new DatePicker(this, 1);
        datePicker.setGravity(Gravity.BOTTOM);
        datePicker.setWidth(datePicker.getScreenWidthPixels() * 1);
        // Only months from the first month of 2018 up to the current month can be picked, and the
        // current month starts selected.
        datePicker.setRangeStart(2018, 1);
        datePicker.setRangeEnd(yearInt, monthInt);
        datePicker.setSelectedItem(yearInt, monthInt);
        datePicker.setCanLinkage(true);
        datePicker.setWeightEnable(true);
        datePicker.setOnDatePickListener(new CommissionMonthPickListener(this));

        adapter = new CommissionListAdapter(this);
        adapter.setOnItemClickListener(new CommissionItemClickListener(this));
        listContent.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new CommissionRefreshListener(this));
        // Set by start; the comparison below chooses the title and the total label.
        status = getIntent().getStringExtra("status");
        if (status.equals("1")) {
            setTitleText("提成明细");
            textTotalTitle.setText("当月累计提成：");
        } else {
            setTitleText("提现明细");
            textTotalTitle.setText("当月累计提现：");
        }
        textTime.setText(year + "年" + month + "月");
        // Loads page 1 of the current month as soon as the views are ready.
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_date_layout:
                datePicker.show();
                break;
        }
    }

    /**
     * The status passed here is read back in initViews, where "1" selects commission and anything
     * else selects withdrawal.
     */
    public static void start(Activity activity, String status) {
        Intent intent = new Intent(activity, CommissionListActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected void onDataReceived(String result, int type) {
        super.onDataReceived(result, type);
        // Only the response to requestData, which is tagged 1, is handled here.
        if (type != 1) {
            return;
        }
        CommissionListBean bean = gson.fromJson(result, CommissionListBean.class);
        // The layout's loading state decides the mode. When no load-more is in progress, the
        // response is treated as a refresh: the spinner stops, the no-more-data flag is cleared
        // and the list is replaced. Otherwise an empty page marks the end of the data and a
        // non-empty page is appended.
        if (!refreshLayout.isLoading()) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
            items = bean.listOrder;
        } else {
            if (bean.listOrder.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            items.addAll(bean.listOrder);
        }
        onDataLoaded(bean);
    }

    @Override
    protected void handleRequestError(String msg, Integer errorCode, int type) {
        super.handleRequestError(msg, errorCode, type);
        ToastUtils.newInstance().showToast(this, "网络出错" + msg);
        // Both finishes are called with false, so whichever indicator is running stops as failed;
        // pageNum is unchanged, so a retry asks for the same page.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

    }

    public void onDataLoaded(CommissionListBean bean) {
        // The month's total is shown with a leading "+".
        textTotal.setText("+" + bean.totalComision);
        adapter.setItems(items);
        // The empty view follows the merged list, so it appears only when both the refresh and the
        // appended pages are empty.
        viewEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        pageNum++;
    }

    public void requestData() {
        // For example, year "2020" and month "03" give "2020-03".
        String yearMonth = year + "-" + month;
        sendRequest(ApiRequests.getCommissionDetail(status, yearMonth, pageNum), 1, false);
    }
}
