/*
 * Per-department breakdown of new-customer counts. The department id and name, date and month/year
 * mode come from the intent that start builds. loadData turns the spinner on and requests the
 * employee rank for that department with request id 0. onDataReceived uses that id to stop the
 * spinner and fill the adapter with the summary and department rows, and an error also stops the
 * spinner. The calendar icon opens a year-month picker in month mode or a year picker otherwise. A
 * department click listener is attached to the adapter.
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

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.SignStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.SignStatisticsDepartmentJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.adapter.SignStatisticsDepartmentAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 部门年/月新增客户数统计
 */
public class SignStatisticsDepartmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private SignStatisticsDepartmentAdapter adapter;

    /**
     * Defaults to 0 when the intent has no departmentId. It is sent unchanged in the rank request.
     */
    private int departmentId;
    /**
     * Only used to prefix the title.
     */
    private String departmentName;
    String date;
    /**
     * 1 is monthly and 2 is yearly, and it defaults to 1. If getIntent() is null it stays 0,
     * leaving the title unset and opening the year picker.
     */
    private int dateType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_sign_statistics;
    }

    /**
     * Request id 0 links the reply to the branch in onDataReceived. The spinner is started here
     * for loads that were not started by a swipe.
     */
    final void loadData() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        sendRequest(ApiRequests.getEmployeeCustomerRank(departmentId, date, dateType), 0, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rightLayout) {
            // The current date seeds both pickers through the RegularExpressionUtils helpers, so
            // date must be in a form they can split.
            if (dateType == 1) {
                ChooseYearMonthDialog.show(getSupportFragmentManager(), 6, RegularExpressionUtils.getYearFromYearMonthDay(date), RegularExpressionUtils.getMonthFromYearMonthDay(date), new DepartmentDateRangeCallback(this));
            } else {
                ChooseYearDialog.show(getSupportFragmentManager(), RegularExpressionUtils.getYearFromYearMonthDay(date), 6, new DepartmentIndexCallback(this));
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
        if (getIntent() != null) {
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            date = getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        // getTitleText returns null, so these are the only titles. Other dateType values leave the
        // screen without one.
        if (dateType == 1) {
            setTitleText(departmentName + "月新增客户数统计");
        } else if (dateType == 2) {
            setTitleText(departmentName + "年新增客户数统计");
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is on before the first load, so loadData does not need to start it.
        refreshLayout.setRefreshing(true);
        adapter = new SignStatisticsDepartmentAdapter(false);
        adapter.setOnDepartmentClickListener(new SignDepartmentSelectCallback(this));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_list_animation);
        recyclerView.setLayoutAnimation(animation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setRightIcon(R.drawable.icon_calendar);
        loadData();
    }

    /**
     * Packs the four values into extras under the same keys initViews reads back.
     */
    public static void start(Activity activity, int departmentId, String departmentName, String date, int dateType)
    {
        Intent intent = new Intent(activity, SignStatisticsDepartmentActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("date", date);
        intent.putExtra("dateType", dateType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_and_alpha_in, R.anim.scale_and_alpha_out);
    }

    @Override
    protected void onDataReceived(String data, int method) {
        super.onDataReceived(data, method);
        if (method == 0) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (data != null) {
                // The summary is set even if parsing returns null. Department rows are replaced
                // only when a list exists, so a reply without one keeps the previous rows.
                SignStatisticsDepartmentJson bean = gson.fromJson(data, SignStatisticsDepartmentJson.class);
                adapter.setSummary(bean);
                if (bean != null && bean.getList() != null) {
                    ArrayList<SignStatisticsDepartment> departments = bean.getList();
                    adapter.setDepartments(departments);
                    // setDataType is given one more than the department count; 4 departments pass
                    // 5.
                    adapter.setDataType(departments.size() + 1);
                    adapter.setDate(date);
                    adapter.setStatType(dateType);
                    adapter.refresh();
                }
            }
        }
    }

    @Override
    protected void handleRequestError(String errorMessage, Integer errCode, int method) {
        // Any request failure stops the spinner, whatever the method id.
        super.handleRequestError(errorMessage, errCode, method);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
