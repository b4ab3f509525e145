/*
 * Displays the record list of an `OrderLog` that the caller passes in the intent. The screen shows
 * a toast and closes if that log is absent. No request is made, so pull-to-refresh only hides the
 * spinner again.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.OrderLog;
import com.bririvex.yshSalesman.adapter.OrderLogAdapter;
import com.netease.nim.uikit.R;

/**
 * 订单日志
 */
public class OrderLogActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OrderLogAdapter adapter;
    private OrderLog orderLog;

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
        return "日志记录";
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // There is nothing to reload because the data arrived with the intent, so a pull just
        // stops the spinner.
        stopRefreshing();
    }

    private void stopRefreshing(){
        // The spinner is cleared only when it is showing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * The log travels as the "OrderLog" extra and is read back with `getSerializableExtra` in
     * `initViews`.
     */
    public static void start(Activity activity,OrderLog orderLog){
        Intent intent=new Intent(activity,OrderLogActivity.class);
        intent.putExtra("OrderLog",orderLog);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
    }

    @Override
    protected void initViews() {
        orderLog= (OrderLog) getIntent().getSerializableExtra("OrderLog");
        // Returning early skips all view setup when the log is missing, for example when the
        // screen was started without the extra.
        if (orderLog==null){
            ToastUtils.newInstance().showToast(activity,"日志获取失败");
            finish();
            return;
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.list_content);

        refreshLayout.setBackgroundColor(Color.WHITE);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        // The adapter is given the log's record list directly, and no load-more or click listener
        // is attached.
        adapter = new OrderLogAdapter(false, orderLog.getRecordList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(layoutManager);


        recyclerView.setAdapter(adapter);

    }
}
