/*
 * Shows the employee sales ranking within one department for a period. It reads the department id,
 * date string and period type from the launch intent. Unlike the per-department screen, the title
 * is not set at start: it waits for the response, which supplies the department name, and
 * updateTitle then builds it from that name and the period type. loadData sends request type 0,
 * and either onDataReceived or handleRequestError stops the spinner. The chart icon opens a date
 * picker matching the period.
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
import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.SalesTaskStatisticsDepartmentJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.adapter.DepartmentStatisticsAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesTaskStatisticsDepartmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private DepartmentStatisticsAdapter adapter;
    /**
     * Sent unchanged to getEmployeeSaleRankByDept; launch stores it under the "departmentId"
     * extra.
     */
    private String departmentId;
    String date;
    int dateType;
    /**
     * Not read from the intent. It is set from each response just before updateTitle, so it is
     * null until data arrives.
     */
    private String deptName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sales_task_statistics;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Chooses a picker by period type, pre-filled from the current date string: 0 opens day
        // selection, 1 month selection and anything else year selection.
        if (v.getId() == R.id.rightLayout) {
            if (dateType == 0) {
                ChooseYearMonthDayDialog.show(activity, 0, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), RegularExpressionUtils.getDayFromYearMonthDay(date), new DatePickerCallback(this));
            } else if (dateType == 1) {
                ChooseYearMonthDialog.show(getSupportFragmentManager(), 6, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), new DepartmentDateRangeListener(this));
            } else {
                ChooseYearDialog.show(getSupportFragmentManager(), RegularExpressionUtils.getYearFromYearMonthDay(date), 6, new DepartmentMonthListener(this));
            }
        }
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            departmentId = getIntent().getStringExtra("departmentId");
            date = getIntent().getStringExtra("date");
            // A missing extra defaults to 1, the monthly view, while the per-department screen
            // defaults to 0.
            dateType = getIntent().getIntExtra("dateType",1);
        }
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        swipeRefreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown before the first request, so loadData does not need to set it
        // again.
        swipeRefreshLayout.setRefreshing(true);
        adapter = new DepartmentStatisticsAdapter(false);
        adapter.setListener(new DepartmentClickCallback(this));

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

    final void loadData() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Every call re-sends the current departmentId, date and dateType, both for the first load
        // and for pull-to-refresh.
        sendRequest(ApiRequests.getEmployeeSaleRankByDept(departmentId, date, dateType), 0, false);
    }

    public static void launch(Activity activity, String departmentId, String date, int dateType) {
        Intent intent = new Intent(activity, SalesTaskStatisticsDepartmentActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("date", date);
        intent.putExtra("dateType",dateType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void onDataReceived(String data, int requestType) {
        super.onDataReceived(data, requestType);
        switch (requestType) {
            case 0:
                // The spinner is stopped before parsing, so it stops whatever the response holds.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (data != null) {
                    SalesTaskStatisticsDepartmentJson salesTaskStatisticsJson = JsonUtils.fromJson(data, SalesTaskStatisticsDepartmentJson.class);
                    // The summary reaches the adapter before the null check, so the adapter
                    // receives null when parsing yields nothing.
                    adapter.setSummary(salesTaskStatisticsJson);
                    if (salesTaskStatisticsJson == null) {
                        return;
                    }
                    // A null list keeps the current rows, but the title is still updated below,
                    // unlike the sibling screens, which return early.
                    if (salesTaskStatisticsJson.getList() != null) {
                        ArrayList<SalesTaskStatisticsDepartment> salesTaskStatistics = salesTaskStatisticsJson.getList();
                        adapter.setDepartments(salesTaskStatistics);
                        // One row more than the department list, so 3 departments give 4 rows.
                        adapter.setItemCount(salesTaskStatistics.size() + 1);
                        adapter.setDate(date);
                        adapter.setPeriodType(dateType);
                        adapter.refresh();
                    }
                    // The name comes from the response, not the intent, so every successful load
                    // can change the title.
                    deptName = salesTaskStatisticsJson.getDeptName();
                    updateTitle();
                }
                break;
        }
    }

    private void updateTitle() {
        // Only 0, 1 and 2 change the title. Other values keep whatever title was already shown.
        switch (dateType) {
            case 0:
                setTitleText(deptName + "日销售额统计");
                break;
            case 1:
                setTitleText(deptName + "月销售额统计");
                break;
            case 2:
                setTitleText(deptName + "年销售额统计");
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
        // Stops the spinner on failure, matching the success path.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
