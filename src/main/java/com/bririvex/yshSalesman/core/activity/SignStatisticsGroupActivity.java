/*
 * Shows a department's new-customer counts, broken down by group, for one month or one year. start
 * packs the department, date and date type into the intent; initViews reads them back, sets the
 * title and list, and calls loadData, which sends request type 0. onDataReceived stops the spinner
 * and hands the parsed summary and group list to the adapter, while errors only stop the spinner.
 * The date icon opens a month or year picker whose callback is given this activity.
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

import com.bririvex.yshSalesman.adapter.SignStatisticsAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.SignStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.SignStatisticsGroupJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 新增客户数统计
 */
public class SignStatisticsGroupActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SignStatisticsAdapter adapter;

    private int departmentId;
    private String departmentName;
    /**
     * Package-visible so the callbacks given this activity can read and pass on the current
     * period.
     */
    String date;
    int dateType;

    /**
     * The extra keys here must match the ones initViews reads; the slide-in transition runs right
     * after startActivity.
     */
    public static void start(Activity activity, int departmentId, String departmentName, String date, int dateType){
        Intent intent = new Intent(activity, SignStatisticsGroupActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("date", date);
        intent.putExtra("dateType", dateType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_enter, R.anim.right_exit);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_department2;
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
    protected void initViews() {
        if(getIntent() != null){
            // A missing departmentId falls back to 0, while a missing name or date stays null.
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            date = getIntent().getStringExtra("date");
            // A missing dateType falls back to 1, the monthly view.
            dateType = getIntent().getIntExtra("dateType", 1);
        }

        // 1 gives a monthly title and 2 a yearly one; any other value leaves the title from
        // getTitleText, which is null.
        switch (dateType){
            case 1:
                setTitleText(departmentName + "月新增客户数统计");
                break;

            case 2:
                setTitleText(departmentName + "年新增客户数统计");
                break;
        }

        refreshLayout = findViewById(R.id.swipe);
        recyclerView = findViewById(R.id.lv_list);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // The spinner is shown before the first load, so progress is visible even though no pull
        // happened.
        refreshLayout.setRefreshing(true);

        adapter = new SignStatisticsAdapter(false);
        adapter.setOnItemClickListener(new GroupSelectCallback(this));

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_fall_down);
        recyclerView.setLayoutAnimation(controller);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setRightIcon(R.drawable.ic_date);

        loadData();
    }

    final void loadData(){
        // The guard keeps a pull-to-refresh, which already shows the spinner, from setting it
        // again.
        if(!refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(true);

        // Request type 0 is the only one onDataReceived handles here.
        sendRequest(ApiRequests.getGroupCustomerRank(departmentId, date, dateType), 0, false);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rightLayout){
            // Monthly periods open a year-and-month picker seeded from the year and month parsed
            // out of date; any other type opens a year picker seeded from the year alone.
            if(dateType == 1){
                ChooseYearMonthDialog.show(
                        getSupportFragmentManager(), 6,
                        RegularExpressionUtils.getYearFromYearMonthDay(date),
                        RegularExpressionUtils.getMonthFromYearMonthDay(date),
                        new GroupDateRangeCallback(this)
                );
            }else{
                ChooseYearDialog.show(
                        getSupportFragmentManager(),
                        RegularExpressionUtils.getYearFromYearMonthDay(date), 6,
                        new SignStatisticsGroupPickListener(this)
                );
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onDataReceived(String response, int requestType) {
        super.onDataReceived(response, requestType);
        if(requestType == 0){
            // The spinner stops before parsing, so it stops even when the body is null or has no
            // list.
            if(refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);

            if(response != null){
                SignStatisticsGroupJson json = gson.fromJson(response, SignStatisticsGroupJson.class);
                adapter.setSummary(json);

                if(json != null && json.getList() != null){
                    ArrayList<SignStatisticsGroup> list = json.getList();
                    adapter.setGroups(list);
                    // The item count is one more than the group count, so 3 groups give 4 items;
                    // date and period reach the adapter before refresh redraws.
                    adapter.setItemCount(list.size() + 1);
                    adapter.setDate(date);
                    adapter.setPeriodType(dateType);
                    adapter.refresh();
                }
            }
        }
    }

    @Override
    protected void handleRequestError(String errMsg, Integer errCode, int requestType) {
        super.handleRequestError(errMsg, errCode, requestType);
        // Errors only stop the spinner; the list keeps whatever it showed before.
        if(refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }
}
