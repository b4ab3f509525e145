/*
 * Shows one employee's data in a pull-to-refresh list. start passes the department and employee
 * ids and names as extras, and initViews reads them, sets up the refresh layout, adapter and list
 * animation, sets the title and calls loadData. loadData sends a request tagged 0 for employeeId.
 * onDataReceived parses the reply into an Employee and hands it to the adapter in view mode 5. A
 * pull repeats loadData, and both the success and the error path stop the spinner.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.EmployeeDataAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.Employee;
import com.netease.nim.uikit.R;

/**
 * 某部门某人信息
 */
public class DepartmentEmployeeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both ids default to 0 when the extra is missing.
     */
    private int departmentId, employeeId;
    private String departmentName, employeeName;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private EmployeeDataAdapter adapter;

    /**
     * The tag 0 matches the only case handled in onDataReceived.
     */
    private void loadData() {
        sendRequest(ApiRequests.getMyDataByUser(employeeId), 0, false);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_refresh_list;
    }

    @Override
    protected String getTitleText() {
        // A null title here is replaced in initViews once the names are known.
        return null;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            departmentId = getIntent().getIntExtra("departmentId", 0);
            departmentName = getIntent().getStringExtra("departmentName");
            employeeId = getIntent().getIntExtra("employeeId", 0);
            employeeName = getIntent().getStringExtra("employeeName");
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_container);
        recyclerView = (RecyclerView) findViewById(R.id.rv_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Disables spinner scaling and makes the spinner rest 100 dp from the top.
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner is shown by code because the first load starts without a pull; the response
        // or the error handler clears it.
        refreshLayout.setRefreshing(true);

        adapter = new EmployeeDataAdapter(false, this);
        // The listener receives this activity.
        adapter.setListener(new DepartmentChatListener(this));

        //列表动画
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(controller);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // With a department name, the title reads "department——employee", for example "A——B";
        // without one, it shows only the employee name.
        if (!TextUtils.isEmpty(departmentName)) {
            setTitleText(departmentName + "——" + employeeName);
        } else {
            setTitleText(employeeName);
        }
        loadData();
    }

    public static void start(Activity activity, int departmentId, String departmentName, int employeeId, String employeeName) {
        Intent intent = new Intent(activity, DepartmentEmployeeActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("employeeId", employeeId);
        intent.putExtra("employeeName", employeeName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    protected void onDataReceived(String result, int type) {
        super.onDataReceived(result, type);
        switch (type) {
            case 0:
                // Both paths below check isRefreshing first, so the spinner is stopped only when
                // it is showing.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A null result leaves the adapter's previous data in place.
                if (result != null) {
                    Employee employee = gson.fromJson(result, Employee.class);
                    adapter.setEmployee(employee);
                    // Sets the mode before refresh so that the redraw uses it.
                    adapter.setViewMode(5);
                    adapter.refresh();
                }
                break;
        }
    }

    @Override
    protected void handleRequestError(String msg, Integer errorCode, int type) {
        // Lets the base class handle the error first, then stops the spinner so that the user can
        // pull again.
        super.handleRequestError(msg, errorCode, type);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

}
