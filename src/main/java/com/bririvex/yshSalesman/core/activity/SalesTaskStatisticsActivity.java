/*
 * Lists the sales ranking for one department and period. It reads the department id and name, a
 * date string and a period type (0 day, 1 month, 2 year) from the launch intent. initViews sets
 * the title from the period type, prepares a pull-to-refresh list and fetches data through
 * loadData as request type 0. onDataReceived stops the spinner and passes the parsed summary,
 * list, department name, date and period to a SalesRankAdapter. The chart icon on the right opens
 * a date picker matching the period type; the picker's listener receives this activity.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.SalesTaskStatistics;
import com.bririvex.yshSalesman.core.bean.json.SalesTaskStatisticsJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.adapter.SalesRankAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesTaskStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SalesRankAdapter adapter;
    String date;
    int dateType;
    private String deptName;
    private String deptId;

    @Override
    public void onClick(View v) {
        // Each period type opens its own picker, pre-filled with the year, the month and, for
        // days, the day parsed from the current date string. Any value other than 0 or 1 opens the
        // year picker.
        if (v.getId() == R.id.rightLayout) {
            if (dateType == 0) {
                ChooseYearMonthDayDialog.show(activity, 0, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), RegularExpressionUtils.getDayFromYearMonthDay(date), new DateSelectListener(this));
            } else if (dateType == 1) {
                ChooseYearMonthDialog.show(getSupportFragmentManager(), 6, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), new SalesTaskDateRangeListener(this));
            } else {
                ChooseYearDialog.show(getSupportFragmentManager(), RegularExpressionUtils.getYearFromYearMonthDay(date), 6, new SalesStatisticsValueCallback(this));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sales_task_statistics;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            date = getIntent().getStringExtra("date");
            // A missing extra defaults to 0, the daily view.
            dateType = getIntent().getIntExtra("dateType", 0);
            deptId = getIntent().getStringExtra("deptId");
            deptName = getIntent().getStringExtra("deptName");
        }
        // Only 0, 1 and 2 set a title. Any other value leaves the null returned by getTitleText.
        switch (dateType) {
            case 0:
                setTitleText("日销售额统计");
                break;
            case 1:
                setTitleText("月销售额统计");
                break;
            case 2:
                setTitleText("年销售额统计");
                break;
        }
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        swipeRefreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown before the first request, so loadData sees it already running and
        // does not set it again.
        swipeRefreshLayout.setRefreshing(true);
        adapter = new SalesRankAdapter(false);
        adapter.setListener(new StatisticsClickListener(this));
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_recyclerview);
        recyclerView.setLayoutAnimation(animationController);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setRightIcon(R.drawable.icon_chart);
        loadData();
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * Used by both the initial load and pull-to-refresh. Each call sends the current deptId, date
     * and dateType fields, so a new date must be stored in those fields before this runs.
     */
    final void loadData() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        sendRequest(ApiRequests.getSaleSort(deptId, date, dateType), 0, false);
    }

    public static void launch(Activity activity, String date, int dateType, String deptId, String deptName) {
        Intent intent = new Intent(activity, SalesTaskStatisticsActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("dateType", dateType);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void onDataReceived(String data, int requestType) {
        super.onDataReceived(data, requestType);
        switch (requestType) {
            case 0:
                // The spinner is stopped first, so it stops even when the body is null or carries
                // no list.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (data != null) {
                    SalesTaskStatisticsJson salesTaskStatisticsJson = JsonUtils.fromJson(data, SalesTaskStatisticsJson.class);
                    // The summary is passed before the null checks, so the adapter receives it
                    // even when it is null. The rows below are replaced only when both the object
                    // and its list exist.
                    adapter.setSummary(salesTaskStatisticsJson);
                    if (salesTaskStatisticsJson == null) {
                        return;
                    }
                    if (salesTaskStatisticsJson.getList() == null) {
                        return;
                    }
                    ArrayList<SalesTaskStatistics> salesTaskStatistics = salesTaskStatisticsJson.getList();
                    adapter.setStatistics(salesTaskStatistics);
                    adapter.deptName = deptName;
                    // The adapter is told one row more than the list size, so 5 entries give 6
                    // rows.
                    adapter.setItemCount(salesTaskStatistics.size() + 1);
                    adapter.setDateString(date);
                    adapter.setPeriodType(dateType);
                    // The date and period are re-applied on every response, so the adapter always
                    // matches the values last sent by loadData.
                    adapter.refresh();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void handleRequestError(String message, Integer errorCode, int requestType) {
        super.handleRequestError(message, errorCode, requestType);
        // Stops the spinner on the error path, as onDataReceived does on success.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
