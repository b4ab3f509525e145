/*
 * Shows a paged, filterable customer list with a total count, pull-to-refresh and a row of three
 * filter tabs. initData wires up the views found by initView, picks the default scope from the
 * signed-in user's position, and builds both adapters. Tapping a tab fills selectorView with that
 * tab's options and a listener that writes the chosen index into this fragment's filter fields and
 * then calls onRefresh. Every load goes through loadPage with request tag 1. onRequestSuccess
 * replaces or appends rows depending on page and then advances page, so page names the next page
 * to fetch.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.CustomerAdapter;
import com.bririvex.yshSalesman.adapter.SelectorAdapter;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.SelectorTopView;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CustomerListModel;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener<String> {
    private TextView totalCountText;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView tabRecyclerView;
    private SelectorTopView selectorView;
    // 当前第几页
    private int page = 1;
    CustomerAdapter customerAdapter;
    SelectorAdapter filterAdapter;
    /**
     * Set in initData to 2 for managers and 1 for everyone else, and sent as the scope value of
     * every list request.
     */
    int scopeType;
    /**
     * Stays 0 unless the arguments carry salesmanId; a non-zero value limits the scope menu to a
     * single option.
     */
    int salesmanId;
    // 1：直营，2：代理，3：代理旗下
    int typeFilter;
    /**
     * Holds the index picked in the status menu, so 0 means all statuses and 1 to 3 follow the
     * option order built in onItemClick.
     */
    int statusFilter;
    boolean isManager = false;
    /**
     * The three indexes hold the option picked in each tab's menu, or -1 before any pick, and each
     * is passed to setList as the current selection.
     */
    int scopeIndex = -1;

    int typeIndex = -1;
    int statusIndex = -1;

    /**
     * Requests the page held in page with the current scope, status, salesman and type filters;
     * the reply comes back to onRequestSuccess under tag 1.
     */
    final void loadPage() {
        sendRequest(ApiRequests.getMyCustomerList(page, scopeType, null, null, statusFilter, salesmanId, typeFilter, null), 1, false);
    }

    @Override
    public void onRefresh() {
        // Refusing while the adapter reports a load keeps page from being reset under an
        // outstanding request, whose reply would otherwise be taken as page 1 and replace the
        // list.
        if (customerAdapter.isLoading()) {
            activity.toast.showToastRed("正在加载中，请稍候再试");
            refreshLayout.setRefreshing(false);
            return;
        }
        totalCountText.setText("客户总数：0个");
        // Going back to page 1 makes the next success call setData instead of addData.
        page = 1;
        loadPage();
    }


    @Override
    protected void initData(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            salesmanId = bundle.getInt("salesmanId");
        }
        UserInfo user = SystemConstants.getUserInfo();
        if (user == null) {
            // Without user info, setup stops here and the activity is closed.
            ToastUtils.newInstance().showToast(activity, "个人信息不存在，请重新登陆！");
            activity.finish();
            return;
        }
        // Any position other than 1 counts as a manager.
        isManager = user.getPosition() != 1;
        scopeType = isManager ? 2 : 1;
        totalCountText.setText("客户总数：0个");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        List<String> tabList = new ArrayList<>();
        tabList.add("全部客户");
        tabList.add("客户类型");
        tabList.add("客户状态");
        filterAdapter = new SelectorAdapter(activity,tabList,selectorView);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);

        customerAdapter = new CustomerAdapter(true, R.layout.sub_customer_layout, null);
        customerAdapter.setOnLoadMoreListener(new LoadMoreCallback(this));
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_fade);
        recyclerView.setLayoutAnimation(anim);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(this,activity));
        recyclerView.setAdapter(customerAdapter);
    }

    @Override
    public void onItemClick(View view, int position, String data) {
        // Tab 0 is the scope: only a manager viewing their own list (salesmanId 0) gets the second
        // option 我的客户; everyone else gets only 全部客户.
        if (position == 0) {
            ArrayList<String> options = new ArrayList<>();
            if (salesmanId == 0){
                if (isManager) {
                    options.add("全部客户");
                    options.add("我的客户");
                } else {
                    options.add("全部客户");
                }
            }else {
                options.add("全部客户");
            }
            selectorView.setList(options, scopeIndex, new SelectorCallback(this, options, position));
        } else if (position == 1) {
            ArrayList<String> options = new ArrayList<>();
            options.add("全部类型");
            options.add("直营");
            options.add("代理");
            options.add("代理旗下");
            selectorView.setList(options, typeIndex, new CustomerTypeSelectListener(this, options, position));
        } else if (position == 2) {
            ArrayList<String> options = new ArrayList<>();
            options.add("全部状态");
            options.add("潜在");
            options.add("意向");
            options.add("签约");
            selectorView.setList(options, statusIndex, new CustomerStatusSelectListener(this, options, position));
        }
    }

    @Override
    protected void initView(View rootView) {
        totalCountText = (TextView) rootView.findViewById(R.id.total_count_text);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        tabRecyclerView = (RecyclerView) rootView.findViewById(R.id.tab_recycler_view);
        selectorView = (SelectorTopView) rootView.findViewById(R.id.selector_view);
    }

    @Override

    protected void onRequestSuccess(String result, int tag) {
        super.onRequestSuccess(result, tag);
        switch (tag) {
            case 1:
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A null result leaves both the rows and page unchanged.
                if (result != null) {
                    CustomerListModel list = gson.fromJson(result, CustomerListModel.class);
                    // Example: after a refresh page is 1, so the rows replace the list and page
                    // becomes 2; the next load asks for page 2 and its rows are appended.
                    if (page == 1) {
                        customerAdapter.setData(list.getDataList());
                    } else {
                        customerAdapter.addData(list.getDataList());
                    }
                    page++;
                    // The count is taken from each reply, so it shows the latest reply's
                    // customerNum.
                    totalCountText.setText("客户总数：" + list.getCustomerNum() + "个");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleResponseError(String result, Integer error_code, int tag) {
        super.handleResponseError(result, error_code, tag);
        switch (tag) {
            case 1:
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // page is not advanced on error, so the next loadPage asks for the same page
                // again.
                customerAdapter.showRetryFooter();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_list;
    }

    @Override
    public void onClick(View v) {

    }
}
