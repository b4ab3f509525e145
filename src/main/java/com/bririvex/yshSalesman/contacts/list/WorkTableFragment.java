/*
 * Builds the home grid of work-table entries for the signed-in user and opens a screen when one is
 * tapped. initData wires the pull-to-refresh control, a three-column grid and the banner close
 * button, then loads the entries; each pull-to-refresh reloads them. Entry names and icons are two
 * parallel arrays, chosen from the stored user info, turned into WorkingTable items and handed to
 * the adapter. Taps are dispatched by matching the entry title against fixed strings.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.GridSpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.adapter.WorkingTableAdapter;
import com.bririvex.yshSalesman.core.activity.CustomerManagementActivity;
import com.bririvex.yshSalesman.core.activity.MainActivity;
import com.bririvex.yshSalesman.core.activity.OrderManagementActivity;
import com.bririvex.yshSalesman.core.activity.customer.CustomerExamineActivity;
import com.bririvex.yshSalesman.core.activity.customerorder.MyInvitationCodeActivity;
import com.bririvex.yshSalesman.core.activity.customerorder.ReturnExamineActivity;
import com.bririvex.yshSalesman.core.activity.workTable.CustomerMapActivity;
import com.bririvex.yshSalesman.core.activity.workTable.CustomerOrderActivity;
import com.bririvex.yshSalesman.core.activity.workTable.InformationListActivity;
import com.bririvex.yshSalesman.core.activity.workTable.MyCustomerActivity;
import com.bririvex.yshSalesman.core.activity.workTable.MyDelegateActivity;
import com.bririvex.yshSalesman.core.activity.workTable.MyStaffActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.bean.WorkingTable;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class WorkTableFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WorkingTableAdapter.OnWorkingTableClickListener {

    private View layoutView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Default seven entries, kept when neither the agent rule nor the position rule in
     * loadWorkTables replaces them; names and icons pair up by index, so both arrays must keep the
     * same order.
     */
    private String[] tableNames = {"客户订单", "我的客户", "我的邀请码", "我的地推", "我的业务员", "员工培训", "客户分布"};
    private int[] tableIcons = {R.mipmap.ic_order, R.drawable.ic_manage, R.mipmap.ic_code, R.mipmap.ic_generalize, R.mipmap.ic_man, R.mipmap.ic_train, R.mipmap.ic_map};

    private WorkingTableAdapter workTableAdapter;

    ImageView bannerClose;

    private void loadWorkTables() {

        // The spinner is stopped first so it also ends when user info is missing and the method
        // returns early.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);

        UserInfo userInfo = SystemConstants.getUserInfo();
        if (userInfo == null) {
            activity.toast.showToastRed("个人信息不存在，请重新登陆！");
            bannerClose.setVisibility(View.GONE);
            return;
        }

        // An agent (isAgent 1) gets five entries without 我的地推 and 我的业务员. The position check runs
        // afterwards, so a user with position 0 gets six entries even when isAgent is 1, for
        // example 我的地推 shown but 我的业务员 hidden. Both arrays are fields and are never reset, so a
        // replacement here also holds for later refreshes.
        if (userInfo.isAgent == 1) {
            tableNames = new String[]{"客户订单", "我的客户", "我的邀请码", "员工培训", "客户分布"};
            tableIcons = new int[]{R.mipmap.ic_order, R.drawable.ic_manage, R.mipmap.ic_code, R.mipmap.ic_train, R.mipmap.ic_map};
        }

        if (userInfo.getPosition() == 0) {
            tableNames = new String[]{"客户订单", "我的客户", "我的邀请码", "我的地推", "员工培训", "客户分布"};
            tableIcons = new int[]{R.mipmap.ic_order, R.drawable.ic_manage, R.mipmap.ic_code, R.mipmap.ic_generalize, R.mipmap.ic_train, R.mipmap.ic_map};
        }

        ArrayList<WorkingTable> workingTables = new ArrayList<>();

        // The loop runs over the names array and indexes icons with the same i, so the icon array
        // must be at least as long as the names array.
        for (int i = 0; i < tableNames.length; i++) {
            WorkingTable workingTable = new WorkingTable(tableNames[i], tableIcons[i]);
            workingTables.add(workingTable);
        }
        // Each load hands the adapter a new list, and refresh then redraws the grid.
        workTableAdapter.setWorkingTables(workingTables);

        workTableAdapter.refresh();
    }

    /**
     * Gives the placeholder view full width and the height of the status bar. The cast to
     * LinearLayout.LayoutParams requires that view's parent to be a LinearLayout.
     */
    private void fitStatusBarHeight() {
        LinearLayout.LayoutParams parentLayoutParams = ((LinearLayout.LayoutParams) layoutView.getLayoutParams());
        parentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parentLayoutParams.height = DisplayUtils.getStatusBarHeight(activity);
        layoutView.setLayoutParams(parentLayoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.close_view:
                // Closing the banner hides it and opens the main activity's menu, with a listener
                // bound to this fragment; the cast requires the host activity to be MainActivity.
                bannerClose.setVisibility(View.GONE);
                ((MainActivity) activity).menuView.show();
                ((MainActivity) activity).menuView.setOnItemClickListener(new MenuClickListener(this));
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadWorkTables();
    }


    @Override
    protected void initView(View view) {
        layoutView = view.findViewById(R.id.layout_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        bannerClose = view.findViewById(R.id.close_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_table;
    }

    @Override
    protected void initData(View view) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // The spinner is shown at once; the loadWorkTables call at the end of this method turns it
        // off.
        refreshLayout.setRefreshing(true);

        workTableAdapter = new WorkingTableAdapter(false);
        workTableAdapter.setItemClickListener(this);

        //设置动画
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_anim_slide_from_left);
        recyclerView.setLayoutAnimation(layoutAnimationController);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        // The decoration is given the same column count of 3 as the layout manager, with 16 dp
        // spacing, so gaps line up with the columns.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, DisplayUtils.dp2px(activity, 16), true);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(workTableAdapter);

        bannerClose.setOnClickListener(this);

        fitStatusBarHeight();

        loadWorkTables();
    }

    @Override
    public void onWorkingTableClick(WorkingTable workingTable) {

        // Dispatch is by exact title text, so renaming an entry in the arrays used by
        // loadWorkTables needs the same change here; a title with no matching branch does nothing.
        if (TextUtils.equals(workingTable.getTitle(), "订单管理")) {
            //订单管理
            OrderManagementActivity.startSalesOrderManagement(activity);

        } else if (TextUtils.equals(workingTable.getTitle(), "客户管理")) {
            //客户管理
            CustomerManagementActivity.openCustomerList(activity);

        } else if (TextUtils.equals(workingTable.getTitle(), "合同管理")) {
            //合同管理
            OrderManagementActivity.startContractManagement(activity);

        } else if (TextUtils.equals(workingTable.getTitle(), "客户订单")) {
            //客户订单
            CustomerOrderActivity.start(activity, "", false, 0);

        } else if (TextUtils.equals(workingTable.getTitle(), "我的客户")) {
            //我的客户
            MyCustomerActivity.start(activity, "", false);

        } else if (TextUtils.equals(workingTable.getTitle(), "退换货审核")) {
            //退换货审核
            ReturnExamineActivity.start(activity, "", false);

        } else if (TextUtils.equals(workingTable.getTitle(), "我的邀请码")) {
            //我的邀请码
            MyInvitationCodeActivity.start(activity);

        } else if (TextUtils.equals(workingTable.getTitle(), "客户审核")) {
            //客户审核
            CustomerExamineActivity.start(activity);

        } else if (TextUtils.equals(workingTable.getTitle(), "我的地推")) {
            //我的地推
            MyDelegateActivity.start(activity, null, null);

        } else if (TextUtils.equals(workingTable.getTitle(), "我的业务员")) {
            //我的业务员
            MyStaffActivity.start(activity);

        } else if (TextUtils.equals(workingTable.getTitle(), "员工培训")) {
            //员工培训
            InformationListActivity.start(activity);

        } else if (TextUtils.equals(workingTable.getTitle(), "客户分布")) {
            //客户分布
            CustomerMapActivity.start(activity);
        }
    }
}
