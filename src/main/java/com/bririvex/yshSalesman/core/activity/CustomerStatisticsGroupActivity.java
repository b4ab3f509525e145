/*
 * Shows a breakdown of one customer statistic for one department as a pull-to-refresh list. The
 * launch intent supplies the department and two indices: type chooses the statistic family
 * (today's counts, customers not visited, customer totals) and position chooses one of three
 * variants within it. initViews reads these, sets the title, builds the list with a
 * CustomerRankAdapter and calls loadData. loadData sets the adapter's count label and sends the
 * matching request, using type as the request code. onDataReceived puts the parsed list into the
 * adapter, and both it and the error handler stop the spinner; a swipe repeats the same request.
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

import com.bririvex.yshSalesman.adapter.CustomerRankAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.CustomerStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.CustomerStatisticsGroupJson;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class CustomerStatisticsGroupActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // 统计类型，同时用作请求码
    private static final int TYPE_TODAY = 0;
    private static final int TYPE_NO_VISIT = 1;
    private static final int TYPE_CUSTOMER_TOTAL = 2;

    private String departmentName;
    private int departmentId;
    /**
     * Both come from the launch intent and default to 0, so an intent with neither extra gives the
     * today/new-customer view; valid values are 0 to 2 for each.
     */
    int type, position;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private CustomerRankAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_refresh_list;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Called both from a swipe and on first open. It shows the spinner unless it is already
     * showing, then picks the label and the request from type and position. For a pair outside
     * 0..2 no case matches, so no request goes out and the spinner stays on, since neither
     * callback runs.
     */
    private void loadData() {
        if (!(refreshLayout.isRefreshing())) {
            refreshLayout.setRefreshing(true);
        }
        switch (type) {
            // Today requests pass variant 1, 2 or 3 for new, visited and signed. For example, type
            // 0 and position 1 gives the label "今日回访" and getGroupCustomerTodayCount(2,
            // departmentId).
            case TYPE_TODAY:
                switch (position) {
                    case 0:
                        adapter.setCountPrefix("今日新增");
                        sendRequest(ApiRequests.getGroupCustomerTodayCount(1,departmentId), TYPE_TODAY, false);
                        break;
                    case 1:
                        adapter.setCountPrefix("今日回访");
                        sendRequest(ApiRequests.getGroupCustomerTodayCount(2,departmentId), TYPE_TODAY, false);
                        break;
                    case 2:
                        adapter.setCountPrefix("今日签约");
                        sendRequest(ApiRequests.getGroupCustomerTodayCount(3,departmentId), TYPE_TODAY, false);
                        break;
                }

                break;
            case TYPE_NO_VISIT:
                switch (position) {
                    case 0:
                        adapter.setCountPrefix("7日未回访");
                        // For this family the first argument is the day window (7, 15 or 30),
                        // which matches the label shown.
                        sendRequest(ApiRequests.getGroupNoVisitTotal(7,departmentId), TYPE_NO_VISIT, false);
                        break;
                    case 1:
                        adapter.setCountPrefix("15日未回访");
                        sendRequest(ApiRequests.getGroupNoVisitTotal(15,departmentId), TYPE_NO_VISIT, false);
                        break;
                    case 2:
                        adapter.setCountPrefix("30日未回访");
                        sendRequest(ApiRequests.getGroupNoVisitTotal(30,departmentId), TYPE_NO_VISIT, false);
                        break;
                }
                break;
            case TYPE_CUSTOMER_TOTAL:
                switch (position) {
                    case 0:
                        adapter.setCountPrefix("潜在");
                        // Label and argument pair as 潜在→1, 意向→2, 签约→3.
                        sendRequest(ApiRequests.getGroupCustomerTotal(1,departmentId), TYPE_CUSTOMER_TOTAL, false);
                        break;
                    case 1:
                        adapter.setCountPrefix("意向");
                        sendRequest(ApiRequests.getGroupCustomerTotal(2,departmentId), TYPE_CUSTOMER_TOTAL, false);
                        break;
                    case 2:
                        adapter.setCountPrefix("签约");
                        sendRequest(ApiRequests.getGroupCustomerTotal(3,departmentId), TYPE_CUSTOMER_TOTAL, false);
                        break;
                }

                break;
        }
    }

    /**
     * Left empty; row taps are handled by the listener given to the adapter in initViews.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void initViews() {

        // A missing departmentName is null, and string concatenation then puts "null" in front of
        // every title below.
        if (getIntent() != null) {
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            type = getIntent().getIntExtra("type", 0);
            position = getIntent().getIntExtra("position", 0);
        }

        // This switch uses the same type and position table as loadData, so the two must be
        // changed together to keep the title matching the data.
        switch (type) {
            case TYPE_TODAY:
                switch (position) {
                    case 0:
                        setTitleText(departmentName+"今日新增统计");
                        break;
                    case 1:
                        setTitleText(departmentName+"今日回访统计");
                        break;
                    case 2:
                        setTitleText(departmentName+"今日签约统计");
                        break;
                }

                break;
            case TYPE_NO_VISIT:
                switch (position) {
                    case 0:
                        setTitleText(departmentName+"7日未回访统计");
                        break;
                    case 1:
                        setTitleText(departmentName+"15日未回访统计");
                        break;
                    case 2:
                        setTitleText(departmentName+"30日未回访统计");
                        break;
                }
                break;
            case TYPE_CUSTOMER_TOTAL:
                switch (position) {
                    case 0:
                        setTitleText(departmentName+"潜在客户统计");
                        break;
                    case 1:
                        setTitleText(departmentName+"意向客户统计");
                        break;
                    case 2:
                        setTitleText(departmentName+"签约客户统计");
                        break;
                }
                break;
        }

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_container);
        recyclerView = (RecyclerView) findViewById(R.id.rv_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Sets where the pull indicator comes to rest: 100dp converted to pixels for this screen.
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100f));
        refreshLayout.setRefreshing(true);
        adapter = new CustomerRankAdapter(false);
        adapter.setClickListener(new CustomerStatisticsGroupSelectListener(this));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(animation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, because loadData calls adapter.setCountPrefix
        // before sending the request.
        loadData();
    }

    /**
     * Callers pass type and position in the range 0 to 2, and these map to the labels in loadData.
     */
    public static void start(Activity activity, int departmentId, String departmentName, int type, int position) {
        Intent intent = new Intent(activity, CustomerStatisticsGroupActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        super.onDataReceived(data, requestCode);
        // The spinner is turned off for every reply, before parsing, so a reply that fails to
        // parse does not leave it running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The request code is the type constant, so the family is known here without keeping extra
        // state. All three codes parse the same JSON shape, and null data or a null list leaves
        // the current rows unchanged.
        switch (requestCode) {
            case TYPE_CUSTOMER_TOTAL:
            case TYPE_NO_VISIT:
                if (data != null) {
                    CustomerStatisticsGroupJson json = gson.fromJson(data, CustomerStatisticsGroupJson.class);
                    if (json != null && json.getList() != null) {
                        ArrayList<CustomerStatisticsGroup> groups = json.getList();
                        adapter.setGroups(groups);
                        adapter.refresh();
                    }
                }
                break;
            case TYPE_TODAY:
                if (data != null) {
                    CustomerStatisticsGroupJson json = gson.fromJson(data, CustomerStatisticsGroupJson.class);
                    if (json != null && json.getList() != null) {
                        ArrayList<CustomerStatisticsGroup> groups = json.getList();
                        adapter.setGroups(groups);
                        adapter.refresh();
                    }
                }
                break;

        }
    }

    @Override
    protected void handleRequestError(String msg, Integer errCode, int requestCode) {
        super.handleRequestError(msg, errCode, requestCode);
        // On failure the spinner stops and the list keeps whatever it last showed.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
