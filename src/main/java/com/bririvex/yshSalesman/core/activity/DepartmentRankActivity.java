/*
 * Shows a department completion ranking for a single day in a pull-to-refresh list. date starts as
 * today in yyyy-MM-dd form. The right title icon opens a year-month-day dialog seeded from date,
 * and its DepartmentRankRegionListener handles the picked day. loadRank sends the ranking request
 * for date with code 0. onDataReceived gives the parsed list to the adapter together with the
 * date, and both reply paths stop the spinner.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.DepartmentRankAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.util.TimeUtil;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.Date;

public class DepartmentRankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_refresh_list;
    }

    @Override
    protected String getTitleText() {
        return "部门完成排名";
    }

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    DepartmentRankAdapter adapter;

    /**
     * Kept in yyyy-MM-dd form; RegularExpressionUtils splits it into year, month and day to seed
     * the date dialog.
     */
    String date;

    /**
     * Does not turn on the spinner itself; initViews or the swipe gesture has already done that.
     */
    final void loadRank() {
        sendRequest(ApiRequests.getTodaySaleSort(date), 0, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // rightLayout is where the icon set by setRightIcon appears.
            case R.id.rightLayout:
                ChooseYearMonthDayDialog.show(activity, 0,
                        RegularExpressionUtils.getYearFromYearMonthDay(date),
                        RegularExpressionUtils.getMonthFromYearMonthDay(date),
                        RegularExpressionUtils.getDayFromYearMonthDay(date),
                        new DepartmentRankRegionListener(this));
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadRank();
    }

    @Override
    protected void initViews() {

        // Formats today with the pattern yyyy-MM-dd, which gives the first request its date.
        date = TimeUtil.getBirthday(new Date(),"yyyy-MM-dd");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_container);
        recyclerView = (RecyclerView) findViewById(R.id.rv_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100f));
        refreshLayout.setRefreshing(true);
        adapter = new DepartmentRankAdapter(false);
        adapter.setHeaderClickListener(new DepartmentRankClickListener(this));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(animation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setRightIcon(R.drawable.ic_statistics_date);
        loadRank();
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        super.onDataReceived(data, requestCode);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // The type token gives gson the list type to parse into; null data skips the
                    // update and keeps the old rows.
                    ArrayList ranks = (ArrayList) gson.fromJson(data, new DepartmentRankListTypeToken(this).getType());
                    adapter.setRanks(ranks);
                    // 多出的一项为表头
                    adapter.setItemCount(ranks.size()+1);
                    // The adapter is given the date together with the ranks it belongs to.
                    adapter.setDate(date);
                    adapter.refresh();
                }
                break;
        }
    }

    @Override
    protected void handleRequestError(String msg, Integer errCode, int requestCode) {
        super.handleRequestError(msg, errCode, requestCode);
        // On failure the spinner stops and the previous ranking stays on screen.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
