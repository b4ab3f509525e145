/*
 * Displays a department's group order ranking per month or per year inside a pull-to-refresh
 * RecyclerView. The static start() stores the department id, name, date and dateType as Intent
 * extras. initViews reads them back, titles the page, wires up OrderStatisticsAdapter and triggers
 * the first request. Replies with request code 0 are parsed as OrderStatisticsGroupJson and copied
 * into the adapter along with the date and period type. The right-hand table icon opens a
 * year-month picker for dateType 1 and a year picker for any other value, both with listeners
 * bound to this activity.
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

import com.bririvex.yshSalesman.adapter.OrderStatisticsAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.OrderStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.OrderStatisticsGroupJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class OrderStatisticsGroupActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private OrderStatisticsAdapter adapter;
    /**
     * Filled from the launch Intent in initViews; departmentId defaults to 0 when the extra is
     * absent and is sent with every load.
     */
    private int departmentId;
    private String departmentName;
    int dateType;
    /**
     * Raw date string from the caller. It is sent unchanged with each request, copied into the
     * adapter, and parsed for year and month when a picker opens.
     */
    String date;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_statistics;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViews() {
        // Without an Intent none of these are read, leaving dateType at 0: the title stays empty
        // and onClick falls through to the year picker.
        if(getIntent() != null){
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            date =  getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        // 1 means month and 2 means year for the title text. Other values set nothing, so the
        // header has no title, since getTitleText returns null.
        if(dateType == 1){
            setTitleText(departmentName+"月订单统计");
        } else if(dateType == 2){
            setTitleText(departmentName+"年订单统计");
        }
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        swipeRefreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // Started before loadData, so its isRefreshing check is already true on the first load.
        swipeRefreshLayout.setRefreshing(true);
        adapter = new OrderStatisticsAdapter(false);
        // Row clicks go to OrderStatisticsGroupClickListener, which is given this activity.
        adapter.setOnItemClickListener(new OrderStatisticsGroupClickListener(this));
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.anim_layout_controller_item);
        recyclerView.setLayoutAnimation(animationController);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        this.setRightIcon(R.mipmap.icon_table);
        loadData();
    }

    /**
     * 跳转
     */
    public static void start(Activity activity, int departmentId, String departmentName, String date, int dateType){
        Intent intent = new Intent(activity, OrderStatisticsGroupActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("date", date);
        intent.putExtra("dateType", dateType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_anim1, R.anim.activity_start_anim2);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void onDataReceived(String content, int requestCode) {
        super.onDataReceived(content, requestCode);
        if(requestCode == 0){
            // The indicator is cleared for every code-0 reply, whether or not the content can be
            // used.
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            if(content != null){
                OrderStatisticsGroupJson json = JsonUtils.fromJson(content, OrderStatisticsGroupJson.class);
                // setSummary is called before json is checked, so it also receives null when
                // parsing yields nothing.
                adapter.setSummary(json);
                if(json != null && json.getList() != null){
                    ArrayList<OrderStatisticsGroup> list = json.getList();
                    adapter.setGroups(list);
                    // The item count is the group count plus one; with 5 groups the adapter is
                    // told 6.
                    adapter.setItemCount(list.size() + 1);
                    adapter.setDate(date);
                    adapter.setPeriodType(dateType);
                    adapter.refresh();
                }
            }
        }
    }

    /**
     * 加载数据
     */
    final void loadData() {
        // Turns the spinner on only when it is off, which happens for direct calls; the pull
        // gesture and initViews have already started it.
        if(!swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(true);
        }
        // Code 0 ties this request to the branch in onDataReceived.
        sendRequest(ApiRequests.getGroupOrderRank(departmentId, date, dateType), 0, false);
    }

    /**
     * Any failed request, whatever its code, stops the spinner after the base handling runs.
     */
    @Override
    protected void handleRequestError(String errorMessage, Integer httpCode, int requestCode) {
        super.handleRequestError(errorMessage, httpCode, requestCode);
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rightLayout){
            // For dateType 1, both year and month are extracted from date for the year-month
            // picker; otherwise only the year is extracted and a year picker is shown.
            if(dateType == 1){
                ChooseYearMonthDialog.show(getSupportFragmentManager(),
                        6,
                        RegularExpressionUtils.getYearFromYearMonthDay(date),
                        RegularExpressionUtils.getMonthFromYearMonthDay(date),
                        new OrderStatisticsGroupDatePickListener(this));
            } else{
                ChooseYearDialog.show(getSupportFragmentManager(),RegularExpressionUtils.getYearFromYearMonthDay(date), 6, new OrderStatisticsGroupPickListener(this));
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
