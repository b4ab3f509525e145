/*
 * Shows new-customer counts in a pull-to-refresh list, per month when dateType is 1 or per year
 * when it is 2, with date and dateType taken from the intent. loadData turns the spinner on and
 * sends the department rank request with request id 0. onDataReceived handles id 0 by stopping the
 * spinner and giving the parsed summary and rows to the adapter. handleRequestError stops the
 * spinner on failure. The calendar icon on the right opens a year-month or a year picker, and its
 * callback object gets this activity.
 */
package com.bririvex.yshSalesman.core.activity;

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
import com.bririvex.yshSalesman.core.bean.SignStatistics;
import com.bririvex.yshSalesman.core.bean.json.SignStatisticsJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.adapter.SignStatisticsAdapter2;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 年/月新增客户数统计
 */
public class SignStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private SignStatisticsAdapter2 adapter;

    /**
     * Read from the intent. The pickers get the year and month pulled from it by the
     * RegularExpressionUtils helpers, and it is passed to the request and the adapter.
     */
    String date;
    /**
     * Defaults to 1 when the extra is absent. If getIntent() returns null it stays 0, which sets
     * no title and opens the year picker.
     */
    int dateType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_sign_statistics;
    }

    /**
     * Request id 0 ties the reply to the branch in onDataReceived. The spinner is turned on here
     * when a load is started by code rather than by a swipe.
     */
    final void loadData()
    {
        if(!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        sendRequest(ApiRequests.getDeptCustomerRank(date, dateType), 0, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.rightLayout)
        {
            // Month mode gets the year-month picker seeded with the current year and month. Any
            // other mode gets the year-only picker seeded with the year.
            if(dateType == 1)
            {
                ChooseYearMonthDialog.show(getSupportFragmentManager(), 6, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), new SignDateRangeCallback(this));
            }
            else
            {
                ChooseYearDialog.show(getSupportFragmentManager(), RegularExpressionUtils.getYearFromYearMonthDay(date), 6, new SignIndexCallback(this));
            }
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void initViews() {
        if(getIntent() != null) {
            date = getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        if(dateType == 1)
        {
            // getTitleText returns null, so the title is set only here. A dateType other than 1 or
            // 2 leaves it unset.
            setTitleText("月新增客户数统计");
        }
        else if(dateType == 2)
        {
            setTitleText("年新增客户数统计");
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown before the first load, so loadData's guard leaves it running.
        refreshLayout.setRefreshing(true);
        adapter = new SignStatisticsAdapter2(false);
        adapter.setListener(new SignStatisticsClickListener(this));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_list_animation);
        recyclerView.setLayoutAnimation(animation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setRightIcon(R.drawable.icon_calendar);
        loadData();
    }

    @Override
    protected void onDataReceived(String data, int method) {
        super.onDataReceived(data, method);
        if(method == 0)
        {
            if(refreshLayout.isRefreshing())
            {
                refreshLayout.setRefreshing(false);
            }
            if (data != null) {
                // The inherited gson parses the reply. The summary is passed even when parsing
                // gives null, but rows change only when a list is present, so a reply without a
                // list leaves the old rows.
                SignStatisticsJson bean = gson.fromJson(data, SignStatisticsJson.class);
                adapter.setSummary(bean);
                if (bean != null && bean.getList() != null) {
                    ArrayList<SignStatistics> reservationStatistic = bean.getList();
                    adapter.setStatistics(reservationStatistic);
                    // The count is one more than the rows; for example, 5 statistics give 6 items.
                    adapter.setItemCount(reservationStatistic.size() + 1);
                    adapter.setDate(date);
                    adapter.setTimeType(dateType);
                    adapter.refresh();
                }
            }
        }
    }

    @Override
    protected void handleRequestError(String errorMessage, Integer errCode, int method) {
        // Stops the spinner for any failed request, whatever the method id.
        super.handleRequestError(errorMessage, errCode, method);
        if(refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(false);
        }
    }
}
