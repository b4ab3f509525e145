/*
 * Shows a ranking of order statistics for one month or one year, taken from the `date` and
 * `dateType` extras. Loads go through `loadStatistics` with request code 0 and show the refresh
 * spinner until a response or error arrives. The filter icon opens a month picker or a year picker
 * depending on `dateType`. `date`, `dateType` and `loadStatistics` are package-visible, so the
 * listener classes constructed with this activity can reach them.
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
import com.bririvex.yshSalesman.core.bean.OrderStatistics;
import com.bririvex.yshSalesman.core.bean.json.OrderStatisticsJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.adapter.RankAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 订单统计
 */
public class OrderStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private RankAdapter adapter;

    /**
     * For monthly stats the year and month are extracted from this string. For yearly stats it is
     * parsed as a whole number, so a null or non-numeric value throws `NumberFormatException` in
     * `onClick`.
     */
    String date;//日期
    /**
     * Defaults to 1 (monthly) when the extra is missing.
     */
    int dateType;//时间周期 1(月)  2（年）

    @Override
    protected int getLayoutResId() {
        return R.layout.component_hint_empty_view_refresh_list_view;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        // No fixed title is returned, because `initViews` sets one from `dateType`.
        return null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rightLayout:
                // Monthly periods open the year-month picker, preset to the year and month taken
                // from `date`.
                if (dateType == 1) {
                    //显示按月筛选
                    ChooseYearMonthDialog.show(getSupportFragmentManager(), 6,
                            RegularExpressionUtils.getYearFromYearMonthDay(date),
                            RegularExpressionUtils.getMonthFromYearMonthDay(date),
                            new OrderStatisticsDatePickListener(this));
                } else {
                    // Yearly periods preset the year picker with `date` parsed as an integer year.
                    int initYear = Integer.valueOf(date);
                    ChooseYearDialog.show(getSupportFragmentManager(), initYear, 6, new OrderStatisticsPickListener(this));
                }
                break;

        }
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            date = getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        if (dateType == 1) {
            setTitleText("月订单统计");
        } else if (dateType == 2) {
            setTitleText("年订单统计");
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.list_content);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Sets where the spinner comes to rest, 100dp down, converted to pixels for this screen.
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown before the first load starts at the end of this method.
        refreshLayout.setRefreshing(true);

        adapter = new RankAdapter(false);
        adapter.setListener(new OrderStatisticsClickListener(this));

//加载布局动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.list_item_falldown);
        recyclerView.setLayoutAnimation(controller);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setRightIcon(R.mipmap.icon_screen);

        // The first load runs as soon as the views are ready.
        loadStatistics();

    }

    final void loadStatistics() {
        // A pull gesture already shows the spinner, so it is only switched on for loads started in
        // code.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        // Request code 0 is the one `onDataReceived` checks for.
        sendRequest(ApiRequests.getDeptSaleNumSort(date, dateType), 0, false);
    }

    @Override
    public void onRefresh() {
        loadStatistics();
    }


    @Override
    protected void onDataReceived(String response, int requestCode) {
        super.onDataReceived(response, requestCode);
        if (requestCode == 0) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // A null response leaves the list unchanged. The summary is set even when parsing
            // yields null, while the rows and period are updated only when a list is present.
            if (response != null) {
                OrderStatisticsJson statisticsJson = JsonUtils.fromJson(response, OrderStatisticsJson.class);
                adapter.setSummary(statisticsJson);
                if (statisticsJson != null) {
                    if (statisticsJson.getList() != null) {
                        ArrayList<OrderStatistics> orderStatistics = statisticsJson.getList();
                        adapter.setOrderStatistics(orderStatistics);
                        // The adapter gets one more row than there are entries; for example, 5
                        // entries give 6 rows.
                        adapter.setItemCount(orderStatistics.size() + 1);
                        adapter.setDate(date);
                        adapter.setPeriod(dateType);
                        adapter.refresh();
                    }
                }
            }

        }
    }

    @Override
    protected void handleRequestError(String url, Integer errorCode, int requestCode) {
        super.handleRequestError(url, errorCode, requestCode);
        // Any failed request stops the spinner, whatever its request code.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
