/*
 * Shows a department's payment-receipt statistics ranked by group, for a month or a year, with
 * pull-to-refresh and a period filter. The start method puts the department id, the department
 * name, the date and dateType in the intent. initViews reads them back, titles the page with the
 * department name, wires ReceiveStatisticsAdapter2 and loads data. loadData sends
 * getGroupFinanceRank as request type 0. onDataReceived parses that reply into group rows and
 * passes the period to the adapter, and handleRequestError stops the spinner. The filter opens a
 * year-month or a year picker, and the group click listener also receives this activity.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.ReceiveStatisticsAdapter2;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.ReceiveStatisticsGroupJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ReceiveStatisticsGroupActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ReceiveStatisticsAdapter2 adapter;

    /**
     * The department whose groups are ranked; it is 0 when the intent has no departmentId extra.
     */
    private int departmentId;

    private String departmentName;

    /**
     * The period string sent with the request and used by the pickers for their starting year and
     * month.
     */
    String date;

    /**
     * 1 selects monthly and 2 selects yearly statistics; it defaults to 1.
     */
    int dateType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_list;
    }

    /**
     * Request id 0 links this call to the case 0 branch of onDataReceived. The spinner is only
     * turned on if it is off.
     */
    final void loadData() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        sendRequest(ApiRequests.getGroupFinanceRank(departmentId, date, dateType), 0, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightLayout: {
                // The month picker opens on the year and month parsed from date, and the year
                // picker only on the year. Both pass flag value 6.
                if (dateType == 1) {
                    //月收款统计
                    ChooseYearMonthDialog.show(getSupportFragmentManager(), 1 << 2 | 1 << 1,
                            RegularExpressionUtils.getYearFromYearMonthDay(date),
                            RegularExpressionUtils.getMonthFromYearMonthDay(date),
                            new ReceiveStatisticsGroupFilterListener(this));
                } else {
                    //年收款统计
                    ChooseYearDialog.show(getSupportFragmentManager(),
                            RegularExpressionUtils.getYearFromYearMonthDay(date), 1 << 2 | 1 << 1,
                            new ReceiveStatisticsGroupIndexListener(this));
                }
            }
            break;
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void initViews() {
        // The keys match those written in start. A missing extra leaves 0, null or the default 1.
        if (getIntent() != null) {
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            date = getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        // The title joins the department name with a monthly or yearly label; other dateType
        // values set no title.
        switch (dateType) {
            case 1:
                setTitleText(departmentName + "月收款统计");
                break;
            case 2:
                setTitleText(departmentName + "年收款统计");
                break;
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown before loadData, so loadData does not turn it on a second time.
        refreshLayout.setRefreshing(true);
        adapter = new ReceiveStatisticsAdapter2(false);
        adapter.setOnGroupClickListener(new ReceiveStatisticsGroupSelectListener(this));
        final LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.list_anim_layout);
        recyclerView.setLayoutAnimation(animationController);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setRightIcon(R.drawable.ic_filter_2);
        loadData();
    }

    @Override
    protected void onDataReceived(String data, int type) {
        super.onDataReceived(data, type);
        switch (type) {
            case 0: {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (data != null) {
                    ReceiveStatisticsGroupJson json = gson.fromJson(data, ReceiveStatisticsGroupJson.class);
                    // The summary is set before the null check, so it reaches the adapter even if
                    // the list is absent.
                    adapter.setSummary(json);
                    if (json != null && json.getList() != null) {
                        ArrayList<ReceiveStatisticsGroup> departmentList = json.getList();
                        adapter.setGroups(departmentList);
                        // The total count is the group count plus one; 4 groups give 5 positions.
                        adapter.setTotalCount(departmentList.size() + 1);
                        adapter.setDate(date);
                        // This adapter takes the period type through setPeriod, where the other
                        // two statistics adapters use setStatType.
                        adapter.setPeriod(dateType);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void handleRequestError(String errorMessage, Integer errorCode, int type) {
        super.handleRequestError(errorMessage, errorCode, type);
        // The spinner is cleared on failure, so pull-to-refresh can be used again.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     *
     * @param departmentId 部门id
     * @param departmentName 部门名字
     * @param date 统计日期
     * @param dateType 1:月统计 2:年统计
     */
    public static void start(Activity activity, int departmentId, String departmentName, String date, int dateType) {
        // The extras use the same keys that initViews reads back.
        Intent starter = new Intent(activity, ReceiveStatisticsGroupActivity.class);
        starter.putExtra("departmentId", departmentId);
        starter.putExtra("departmentName", departmentName);
        starter.putExtra("date", date);
        starter.putExtra("dateType", dateType);
        activity.startActivity(starter);
        activity.overridePendingTransition(R.anim.open_exit, R.anim.close_enter);
    }

}
