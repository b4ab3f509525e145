/*
 * Lists payment-receipt statistics for one month or one year, with pull-to-refresh and a filter
 * icon for picking another period. initViews reads date and dateType from the starting intent,
 * sets the title and adapter, and calls loadData. loadData sends request type 0. onDataReceived
 * and handleRequestError both stop the spinner, and on success the parsed list goes to
 * ReceiveStatisticsAdapter. Clicking the filter opens a year-month or a year picker. The picker's
 * listener receives this activity, and the package-visible date and dateType fields are within its
 * reach.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.ReceiveStatisticsAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.ReceiveStatistics;
import com.bririvex.yshSalesman.core.bean.json.ReceiveStatisticsJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ReceiveStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ReceiveStatisticsAdapter adapter;

    /**
     * The period string sent with the request; the pickers read its year and month from it through
     * RegularExpressionUtils.
     */
    String date;

    /**
     * 1 for monthly and 2 for yearly statistics, matching the two titles set in initViews. It
     * defaults to 1 when the intent lacks the extra.
     */
    int dateType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_list;
    }

    /**
     * The refresh call and the first load both arrive here. Turning the spinner on only when it is
     * off avoids restarting it, and the request id 0 is the one onDataReceived handles.
     */
    final void loadData() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        sendRequest(ApiRequests.getFinanceByDateAndDept(date, dateType), 0, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightLayout: {
                // Any dateType other than 1 falls to the year-only picker. Both pickers get the
                // same flag value 6, which is bits 1 and 2.
                if (dateType == 1) {
                    //月收款统计
                    ChooseYearMonthDialog.show(getSupportFragmentManager(), 1 << 2 | 1 << 1,
                            RegularExpressionUtils.getYearFromYearMonthDay(date),
                            RegularExpressionUtils.getMonthFromYearMonthDay(date),
                            new ReceiveStatisticsDatePickListener(this));
                } else {
                    //年收款统计
                    ChooseYearDialog.show(getSupportFragmentManager(),
                            RegularExpressionUtils.getYearFromYearMonthDay(date), 1 << 2 | 1 << 1,
                            new ReceiveStatisticsPickListener(this));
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
        // Without an intent, date stays null and dateType stays 0, so neither title case below
        // applies.
        if (getIntent() != null) {
            date = getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        // For values other than 1 or 2, no title is set here, and getTitleText returns null.
        switch (dateType) {
            case 1:
                setTitleText("月收款统计");
                break;
            case 2:
                setTitleText("年收款统计");
                break;
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown before the first load, so loadData sees it running and does not set
        // it again.
        refreshLayout.setRefreshing(true);
        adapter = new ReceiveStatisticsAdapter(false);
        adapter.setListener(new ReceiveStatisticsClickListener(this));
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
                    ReceiveStatisticsJson json = gson.fromJson(data, ReceiveStatisticsJson.class);
                    // The summary is passed even when parsing yields null; only the list update
                    // below checks for null.
                    adapter.setSummary(json);
                    if (json != null && json.getList() != null) {
                        ArrayList<ReceiveStatistics> statisticsList = json.getList();
                        adapter.setStatistics(statisticsList);
                        // The adapter is given one position more than the list holds; for example,
                        // 5 entries give a count of 6.
                        adapter.setItemCount(statisticsList.size() + 1);
                        // Rows get the same period and type as the screen, so a row click can
                        // carry them on.
                        adapter.setDate(date);
                        adapter.setStatType(dateType);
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
        // The spinner is stopped on failure too, so the user can pull to retry.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

}
