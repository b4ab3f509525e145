/*
 * Lists per-department customer statistics for one statistic chosen by the type and position
 * extras. initViews sets a matching title, configures the pull-to-refresh list and calls loadData,
 * which sends the request for that pair. onDataReceived hands the parsed list to the adapter, and
 * onRefresh repeats the same request. The refresh spinner is on while a request is out and is
 * turned off after a reply or an error.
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

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.adapter.CustomerStatisticsAdapter2;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.CustomerStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.CustomerStatisticsDepartmentJson;

import java.util.ArrayList;

public class CustomerStatisticsDepartmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private CustomerStatisticsAdapter2 adapter;
    private int type;
    private int position;
    /**
     * Defaults to 0 when the extra is missing and is sent unchanged with every request.
     */
    private int departmentId;
    private String departmentName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_statistics_department;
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
        if(getIntent() != null) {
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            type = getIntent().getIntExtra("type", 0);
            position = getIntent().getIntExtra("position", 0);
        }
        // Only type 0 to 2 with position 0 to 2 set a title here; any other pair leaves the title
        // unset by this method.
        switch (type) {
            case 0:
                switch (position) {
                    case 0:
                        setTitleText(departmentName + "今日新增统计");
                        break;
                    case 1:
                        setTitleText(departmentName + "今日回访统计");
                        break;
                    case 2:
                        setTitleText(departmentName + "今日签约统计");
                        break;
                }
                break;
            case 1:
                switch (position) {
                    case 0:
                        setTitleText(departmentName + "7日未回访统计");
                        break;
                    case 1:
                        setTitleText(departmentName + "15日未回访统计");
                        break;
                    case 2:
                        setTitleText(departmentName + "30日未回访统计");
                        break;
                }
                break;
            case 2:
                switch (position) {
                    case 0:
                        setTitleText(departmentName + "潜在客户统计");
                        break;
                    case 1:
                        setTitleText(departmentName + "意向客户统计");
                        break;
                    case 2:
                        setTitleText(departmentName + "签约客户统计");
                        break;
                }
                break;
        }
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        // The spinner colour comes from colorPrimary in the imported UI kit's resources rather
        // than this app's R.
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, com.netease.nim.uikit.R.color.colorPrimary));
        // The spinner travels down to 100 dp; false means it does not scale while appearing.
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // Turned on before loadData so the spinner shows during the first request; the check in
        // loadData then leaves it alone.
        refreshLayout.setRefreshing(true);
        adapter = new CustomerStatisticsAdapter2(false);
        // Row selection is handled by CustomerStatisticsDepartmentSelectListener, built around
        // this activity.
        adapter.setListener(new CustomerStatisticsDepartmentSelectListener(this));
        LayoutAnimationController animationController =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom);
        // Rows enter with the bottom-up layout animation when the list is first laid out.
        recyclerView.setLayoutAnimation(animationController);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // A swipe has already set refreshing, so only direct calls turn the spinner on here.
        if(!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        // Each pair maps to one endpoint: type 0 sends today counts with position + 1 as first
        // argument (code 0), type 1 sends no-visit totals for 7, 15 or 30 days (code 1), and type
        // 2 sends customer totals with position + 1 (code 2). E.g. type 1, position 1 calls
        // getEmployeeNoVisitTotal(15, departmentId). Any other pair sends nothing and the spinner
        // stays on.
        switch (type) {
            case 0:
                switch (position) {
                    case 0:
                        sendRequest(ApiRequests.getEmployeeCustomerTodayCount(1, departmentId), 0, false);
                        break;
                    case 1:
                        sendRequest(ApiRequests.getEmployeeCustomerTodayCount(2, departmentId), 0, false);
                        break;
                    case 2:
                        sendRequest(ApiRequests.getEmployeeCustomerTodayCount(3, departmentId), 0, false);
                        break;
                }
                break;
            case 1:
                switch (position) {
                    case 0:
                        sendRequest(ApiRequests.getEmployeeNoVisitTotal(7, departmentId), 1, false);
                        break;
                    case 1:
                        sendRequest(ApiRequests.getEmployeeNoVisitTotal(15, departmentId), 1, false);
                        break;
                    case 2:
                        sendRequest(ApiRequests.getEmployeeNoVisitTotal(30, departmentId), 1, false);
                        break;
                }
                break;
            case 2:
                switch (position) {
                    case 0:
                        sendRequest(ApiRequests.getEmployeeCustomerTotal(1, departmentId), 2, false);
                        break;
                    case 1:
                        sendRequest(ApiRequests.getEmployeeCustomerTotal(2, departmentId), 2, false);
                        break;
                    case 2:
                        sendRequest(ApiRequests.getEmployeeCustomerTotal(3, departmentId), 2, false);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDataReceived(String s, int responseCode) {
        super.onDataReceived(s, responseCode);
        // The spinner stops for every reply, whatever its request code, before parsing.
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if(s != null) {
            // All three request codes are parsed into the same JSON type; the code itself is not
            // checked.
            CustomerStatisticsDepartmentJson departmentJson = gson.fromJson(s, CustomerStatisticsDepartmentJson.class);
            if(departmentJson != null && departmentJson.getList() != null) {
                ArrayList<CustomerStatisticsDepartment> departments = departmentJson.getList();
                // The adapter's list is replaced, then redrawn; a reply with a null list leaves
                // the previous rows in place.
                adapter.setDepartments(departments);
                adapter.refresh();
            }
        }
    }

    @Override
    protected void handleRequestError(String error, Integer status, int responseCode) {
        super.handleRequestError(error, status, responseCode);
        // Without this, a failed request would leave the spinner running.
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the request for the same department and pair; the extras are read only once, in
        // initViews.
        loadData();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * type and position must match a pair in loadData for a request to be sent; departmentName is
     * put in front of the title.
     */
    public static void launch(Activity activity, int departmentId, String departmentName, int type, int position) {
        Intent intent = new Intent(activity, CustomerStatisticsDepartmentActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
