/*
 * Shows the sales ranking by group inside one department for a chosen period. It reads an integer
 * department id, the department name, a date string and a period type from the starting intent,
 * and sets the title once from the name and period. Data is loaded through loadData as request
 * type 0, with pull-to-refresh support. A parsed response gives the adapter its summary, the group
 * list, the date and the period type before a refresh. The chart icon opens a date picker matching
 * the period.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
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
import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.SalesTaskStatisticsGroupJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.adapter.SalesTaskStatisticsAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesTaskStatisticsGroupActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SalesTaskStatisticsAdapter adapter;
    /**
     * Read as an int extra with 0 as default, unlike the string ids of the sibling screens, and
     * passed to getGroupSaleRank unchanged.
     */
    private int departmentId;
    String date;
    int dateType;
    private String departmentName;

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
                ChooseYearMonthDayDialog.show(activity, 0, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), RegularExpressionUtils.getDayFromYearMonthDay(date), new GroupDateRangeListener(this));
            } else if (dateType == 1) {
                ChooseYearMonthDialog.show(getSupportFragmentManager(), 6, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), new GroupDepartmentDateRangeListener(this));
            } else {
                ChooseYearDialog.show(getSupportFragmentManager(), RegularExpressionUtils.getYearFromYearMonthDay(date), 6, new GroupMonthListener(this));
            }
        }
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            date = getIntent().getStringExtra("date");
            // A missing extra defaults to 1, the monthly view.
            dateType = getIntent().getIntExtra("dateType",1);
        }
        // The title is built once from the intent's name, so type 2 appends the year suffix to the
        // department name. Values outside 0 to 2 leave the null from getTitleText.
        switch (dateType) {
            case 0:
                setTitleText(departmentName + "日销售额统计");
                break;
            case 1:
                setTitleText(departmentName + "月销售额统计");
                break;
            case 2:
                setTitleText(departmentName + "年销售额统计");
                break;
        }

        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        swipeRefreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown before the first request, so loadData sees it running and skips
        // setting it.
        swipeRefreshLayout.setRefreshing(true);
        adapter = new SalesTaskStatisticsAdapter(false);
        adapter.setOnItemClickListener(new GroupStatisticsClickListener(this));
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
     * Shared by the initial load and pull-to-refresh. It always sends the current departmentId,
     * date and dateType fields.
     */
    final void loadData() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        sendRequest(ApiRequests.getGroupSaleRank(departmentId, date, dateType), 0, false);
    }

    @Override
    protected void onDataReceived(String data, int requestType) {
        super.onDataReceived(data, requestType);
        switch (requestType) {
            case 0:
                // The spinner is stopped before parsing, so it stops even for an empty or null
                // response.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (data != null) {
                    SalesTaskStatisticsGroupJson salesTaskStatisticsJson = JsonUtils.fromJson(data, SalesTaskStatisticsGroupJson.class);
                    // The summary is handed over before the null checks, so the adapter can
                    // receive null. Rows change only when both the object and its list are
                    // present.
                    adapter.setSummary(salesTaskStatisticsJson);
                    if (salesTaskStatisticsJson == null) {
                        return;
                    }
                    if (salesTaskStatisticsJson.getList() == null) {
                        return;
                    }
                    ArrayList<SalesTaskStatisticsGroup> salesTaskStatistics = salesTaskStatisticsJson.getList();
                    adapter.setGroups(salesTaskStatistics);
                    // One row more than the group list, so 4 groups give 5 rows.
                    adapter.setItemCount(salesTaskStatistics.size() + 1);
                    adapter.setDate(date);
                    adapter.setDateType(dateType);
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
