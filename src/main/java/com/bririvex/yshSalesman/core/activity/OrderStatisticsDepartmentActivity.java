/*
 * Shows a department's order ranking for one month or one year in a pull-to-refresh list. start()
 * packs the department id, name, date string and dateType into Intent extras, and initViews reads
 * them back, sets the title, builds the adapter and fires the first load. loadData sends request
 * code 0. onDataReceived parses the reply into OrderStatisticsDepartmentJson and passes the
 * summary, rows, date and type to the adapter before refreshing it. The table icon on the right
 * opens a year-month picker when dateType is 1 and a year picker otherwise, each given a listener
 * that holds this activity.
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

import com.bririvex.yshSalesman.adapter.OrderStatisticsDepartmentAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.OrderStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.OrderStatisticsDepartmentJson;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class OrderStatisticsDepartmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private OrderStatisticsDepartmentAdapter adapter;
    /**
     * Package-private state read from the launch Intent; date keeps the caller's raw string and is
     * reused both for requests and for seeding the pickers.
     */
    int departmentId;
    String departmentName;
    private int dateType;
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
        // Extras are read only when an Intent exists. Without one, dateType keeps the field
        // default 0, not the extra default 1, so no title is set and the right icon opens the year
        // picker.
        if(getIntent() != null){
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            date =  getIntent().getStringExtra("date");
            dateType = getIntent().getIntExtra("dateType", 1);
        }
        // dateType 1 titles the page as monthly statistics and 2 as yearly; any other value leaves
        // the title blank, because getTitleText returns null. A null departmentName is
        // concatenated as the text "null".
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
        // The spinner is switched on here, before loadData, so the first load finds it already
        // refreshing and skips setting it again.
        swipeRefreshLayout.setRefreshing(true);
        adapter = new OrderStatisticsDepartmentAdapter(false);
        adapter.setOnDepartmentClickListener(new OrderStatisticsDepartmentEmployeeListener(this));
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.anim_layout_controller_item);
        recyclerView.setLayoutAnimation(animationController);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Taps on this icon arrive in onClick under the id rightLayout.
        this.setRightIcon(R.mipmap.icon_table);
        loadData();
    }

    /**
     * 跳转
     */
    public static void start(Activity activity, int departmentId, String departmentName, String date, int dateType){
        Intent intent = new Intent(activity, OrderStatisticsDepartmentActivity.class);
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

    /**
     * 加载数据
     */
    final void loadData() {
        // This guard avoids re-triggering the indicator when the call comes from a pull gesture or
        // from initViews, where it is already spinning; any other caller gets it turned on.
        if(!swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(true);
        }
        // Request code 0 is the only one onDataReceived handles.
        sendRequest(ApiRequests.getEmployeeOrderRank(departmentId, date, dateType), 0, false);
    }

    @Override
    protected void onDataReceived(String content, int requestCode) {
        super.onDataReceived(content, requestCode);
        if(requestCode == 0){
            // The spinner stops on every reply with code 0, even when content is null or parses to
            // nothing.
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            if(content != null){
                OrderStatisticsDepartmentJson json = JsonUtils.fromJson(content, OrderStatisticsDepartmentJson.class);
                // The summary is handed over before the null checks, so it is set even when json
                // is null or has no list; the rows below change only when a list is present.
                adapter.setSummary(json);
                if(json != null && json.getList() != null){
                    ArrayList<OrderStatisticsDepartment> list = json.getList();
                    adapter.setDepartments(list);
                    // The count passed is one more than the row count: a list of 3 departments
                    // gives 4.
                    adapter.setDataType(list.size()+1);
                    adapter.setDate(date);
                    adapter.setStatType(dateType);
                    // refresh runs last, after the rows, date and dateType are all in place.
                    adapter.refresh();
                }
            }
        }
    }

    /**
     * Clears the spinner for a failed request with any code, after BaseActivity's own error
     * handling.
     */
    @Override
    protected void handleRequestError(String errorMessage, Integer httpCode, int requestCode) {
        super.handleRequestError(errorMessage, httpCode, requestCode);
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Only the right header area reacts. dateType 1 opens a year-month picker seeded with the
        // year and month parsed from date; any other value opens a year picker seeded with the
        // year alone.
        if(v.getId() == R.id.rightLayout){
            if(dateType == 1){
                ChooseYearMonthDialog.show(getSupportFragmentManager(),
                        6,
                        RegularExpressionUtils.getYearFromYearMonthDay(date),
                        RegularExpressionUtils.getMonthFromYearMonthDay(date),
                        new OrderStatisticsDepartmentDatePickListener(this));
            } else{
                ChooseYearDialog.show(getSupportFragmentManager(),RegularExpressionUtils.getYearFromYearMonthDay(date), 6, new OrderStatisticsDepartmentPickListener(this));
            }
        }
    }
}
