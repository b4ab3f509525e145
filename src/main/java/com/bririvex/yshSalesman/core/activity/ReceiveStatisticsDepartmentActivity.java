/*
 * Shows one department's payment-receipt statistics, ranked by employee, for a month or a year,
 * with pull-to-refresh and a period filter. Callers launch it through start, which packs the
 * department id, the department name, the date and dateType into the intent. initViews reads them
 * back, builds the title from the name, wires ReceiveDepartmentAdapter and loads data. loadData
 * sends request type 0, whose reply onDataReceived parses into department rows. The filter pickers
 * and the row click listener each receive this activity, and the package-visible departmentId,
 * departmentName and date fields are within their reach.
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

import com.bririvex.yshSalesman.adapter.ReceiveDepartmentAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.ReceiveStatisticsDepartmentJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ReceiveStatisticsDepartmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ReceiveDepartmentAdapter adapter;

    /**
     * This value is sent to the employee rank request. It is 0 when the intent has no departmentId
     * extra.
     */
    int departmentId;

    String departmentName;

    /**
     * The period string given to the request and parsed by the pickers for their starting year and
     * month.
     */
    String date;

    /**
     * 1 means monthly and 2 means yearly, as the start javadoc says; the default is 1.
     */
    private int dateType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_list;
    }

    /**
     * Both the first load and pull-to-refresh call this. The spinner is only turned on if it is
     * off, and the reply comes back as type 0.
     */
    final void loadData() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        sendRequest(ApiRequests.getEmployeeFinanceRank(departmentId, date, dateType), 0, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightLayout: {
                // Both pickers open on the period currently shown and get the same flag value 6,
                // which is bits 1 and 2.
                if (dateType == 1) {
                    //月收款统计
                    ChooseYearMonthDialog.show(getSupportFragmentManager(), 1 << 2 | 1 << 1,
                            RegularExpressionUtils.getYearFromYearMonthDay(date),
                            RegularExpressionUtils.getMonthFromYearMonthDay(date),
                            new ReceiveStatisticsDepartmentFilterListener(this));
                } else {
                    //年收款统计
                    ChooseYearDialog.show(getSupportFragmentManager(),
                            RegularExpressionUtils.getYearFromYearMonthDay(date),
                            1 << 2 | 1 << 1,
                            new ReceiveStatisticsDepartmentIndexListener(this));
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
        // The keys read here must match the ones start writes, or the fields keep their defaults
        // (0, null, 1).
        if (getIntent() != null) {
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            date = getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        // The department name becomes the title prefix. With a dateType other than 1 or 2, no
        // title is set.
        switch (dateType) {
            case 1:
                setTitleText(departmentName + "月收款统计");
                break;
            case 2:
                setTitleText(departmentName + "年收款统计");
                break;
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is set here before loadData, so loadData finds it running and does not set
        // it twice.
        refreshLayout.setRefreshing(true);
        adapter = new ReceiveDepartmentAdapter(false);
        adapter.setListener(new ReceiveStatisticsDepartmentEmployeeListener(this));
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
                    ReceiveStatisticsDepartmentJson json = gson.fromJson(data, ReceiveStatisticsDepartmentJson.class);
                    // The summary is handed over before the list null-check, so the adapter gets
                    // it even when json is null.
                    adapter.setSummary(json);
                    if (json != null && json.getList() != null) {
                        ArrayList<ReceiveStatisticsDepartment> departmentList = json.getList();
                        adapter.setDepartments(departmentList);
                        // The count is the department list size plus one; for example, 3 rows give
                        // 3 + 1 = 4 adapter positions.
                        adapter.setItemCount(departmentList.size() + 1);
                        adapter.setDate(date);
                        // The adapter gets the screen's date and type, so row clicks stay on the
                        // same period.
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
        // The spinner is stopped when the request fails as well, so a new pull can start another
        // load.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     *
     * @param departmentId 部门id
     * @param departmentName 部门名字
     * @param date 统计日期
     * @param dateType 1:月统计 2:年统计
     */
    public static void start(Activity activity, int departmentId, String departmentName, String date, int dateType) {
        // These extra keys are the ones initViews reads, so a rename has to be made in both
        // places.
        Intent starter = new Intent(activity, ReceiveStatisticsDepartmentActivity.class);
        starter.putExtra("departmentId", departmentId);
        starter.putExtra("departmentName", departmentName);
        starter.putExtra("date", date);
        starter.putExtra("dateType", dateType);
        activity.startActivity(starter);
        // This custom transition replaces the default animation for opening this screen.
        activity.overridePendingTransition(R.anim.open_exit, R.anim.close_enter);
    }

}
