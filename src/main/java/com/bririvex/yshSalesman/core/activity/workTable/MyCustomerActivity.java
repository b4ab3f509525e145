/*
 * Shows a paged, pull-to-refresh list of customers, either the signed-in user's own or another
 * user's, with two filter dropdowns and a line of today and total counts. initViews reads the
 * launch extras and sets up the filter bar and the list adapter. loadCustomers sends request code
 * 1 with the current page and filters, and onDataReceived hands the parsed reply to showCustomers,
 * which replaces the list on page 1 and appends on later pages. relateCustomer sends request code
 * 2, and a successful reply clears the list and refreshes from page 1.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.DialogHelper;
import com.bririvex.yshSalesman.comm.widget.SelectorTopView;
import com.bririvex.yshSalesman.core.activity.customer.SearchActivity;
import com.bririvex.yshSalesman.core.activity.workTable.adapter.MyCustomerAdapter;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyCustomerBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.BaseResultBean;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.adapter.SelectorAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
        OnItemClickListener<String> {

    private MyCustomerAdapter adapter;
    public Boolean isSelf;
    public String targetUserId;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView customerRecyclerView;
    private RecyclerView conditionRecyclerView;
    private SelectorTopView selectorTopView;
    private TextView countText;
    private View emptyView;
    SelectorAdapter selectorAdapter;
    /**
     * Next page to request; starts at 1, is set back to 1 by onRefresh, and goes up by one after
     * every non-null list reply.
     */
    private Integer page = 1;
    /**
     * Selection index handed to the dropdown when its tab opens; -1 means nothing has been chosen
     * yet.
     */
    int typeSelectedIndex = -1;
    int statusSelectedIndex = -1;
    private int selectedIndex = -1;
    /**
     * Filter values sent with every list request; both stay 0 until something outside this class
     * changes them.
     */
    Integer customerType = 0;
    Integer customerStatus = 0;
    private String filterKeyword = "";
    private String searchContent = "";
    /**
     * A normal launch without the "entrance" extra leaves this false, because getBoolean defaults
     * to false.
     */
    private Boolean isSearchEntrance = false;

    /**
     * Uses request code 1 so that onDataReceived and handleRequestError can tell list replies
     * apart from relate replies.
     */
    private void loadCustomers() {
        sendRequest(ApiRequests.getPagedCustomerList(this.page.intValue(), this.customerStatus.intValue(),
                this.customerType, this.filterKeyword, this.searchContent, this.targetUserId), 1, false);
    }

    public void relateCustomer(String s) {
        // Request code 2 sends the reply to onRequestFinished and from there to
        // handleRelateResult.
        sendRequest(ApiRequests.saveCustomerNo(s), 2, true);
    }

    @Override
    public void onClick(View view) {
        // Only the search button is handled; clicks on any other view do nothing.
        if (view.getId() == R.id.btnSearch) {
            SearchActivity.start(this, Integer.valueOf(2));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected String getTitleText() {
        return "我的客户";
    }

    @Override
    public void onLoadMore() {
        // Needs no increment here, because the previous reply has already moved page on to the
        // next one.
        loadCustomers();
    }

    @Override
    public void onRefresh() {
        // Refuses to refresh while a page load is running, so a second request cannot overlap the
        // first; the spinner is stopped because the pull gesture has already started it.
        if (this.adapter.isLoading()) {
            this.toast.showToastRed("正在加载，稍后再试");
            this.refreshLayout.setRefreshing(false);
            return;
        }
        // Setting page back to 1 makes showCustomers replace the list instead of appending to it.
        this.page = 1;
        loadCustomers();
    }

    @Override
    protected void initViews() {
        this.conditionRecyclerView = (RecyclerView) findViewById(R.id.conditionRecyclView);
        this.selectorTopView = (SelectorTopView) findViewById(R.id.rightLay);
        this.countText = (TextView) findViewById(R.id.countText);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.model_lrview_srl);
        this.customerRecyclerView = (RecyclerView) findViewById(R.id.model_lrview_rlv);
        this.emptyView = findViewById(R.id.empty_view);
        // start() puts no isSelf or targetUserId extras, so those launches fall back to isSelf
        // true (own-customer title) and an empty target user id.
        Bundle extras = getIntent().getExtras();
        this.searchContent = extras.getString("searchContent");
        this.isSearchEntrance = extras.getBoolean("entrance", false);
        this.isSelf = extras.getBoolean("isSelf", true);
        this.targetUserId = extras.getString("targetUserId", "");
        // Is set before the search check, so that in search mode the search-result title replaces
        // it.
        this.titleText.setText(this.isSelf ? "我的客户" : "他的客户");
        if (this.isSearchEntrance) {
            setTitleText("搜索结果");
            this.emptyView.setVisibility(View.GONE);
            this.conditionRecyclerView.setVisibility(View.GONE);
            this.selectorTopView.setVisibility(View.GONE);
            this.countText.setVisibility(View.GONE);
        } else {
            setRightIcon(R.mipmap.ic_title_search);
        }
        // Runs after the extras and views are read but before any listener or adapter is attached;
        // with no user the screen finishes and the list is never set up.
        if (SystemConstants.getUserInfo() == null) {
            ToastUtils.newInstance().showToast(this, "个人信息不存在，请重新登陆！");
            finish();
            return;
        }
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorPrimary));
        // Two tabs whose positions, 0 and 1, are the values onItemClick switches on.
        List arrayList = new ArrayList();
        arrayList.add("全部客户");
        arrayList.add("客户状态");
        this.selectorAdapter = new SelectorAdapter(this.activity, arrayList, this.selectorTopView);
        // An orientation of 0 is LinearLayoutManager.HORIZONTAL, so the filter tabs lie in a row.
        this.conditionRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        this.conditionRecyclerView.setAdapter(this.selectorAdapter);
        this.selectorAdapter.setOnItemClickListener(this);
        // The adapter starts with no data; its load-more callback then drives each later page
        // request.
        this.adapter = new MyCustomerAdapter(true, R.layout.item_my_customer, null, this);
        this.adapter.setOnLoadMoreListener(this);
        this.customerRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.activity, R.anim.layout_animation_list));
        this.customerRecyclerView.setLayoutManager(new SafeLinearLayoutManager(this, this.activity));
        this.customerRecyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(View view, int position, String data) {
        // Each tab click builds a fresh option list and passes the dropdown that tab's saved index
        // along with a listener for that tab.
        if (position == 0) {
            ArrayList typeOptions = new ArrayList();
            typeOptions.add("全部");
            typeOptions.add("今日客户");
            this.selectorTopView.setList(typeOptions, this.typeSelectedIndex, new CustomerTypeSelectListener(this, position, typeOptions));
        } else if (position == 1) {
            ArrayList statusOptions = new ArrayList();
            statusOptions.add("全部");
            statusOptions.add("已关联首营资料");
            statusOptions.add("未关联首营资料");
            this.selectorTopView.setList(statusOptions, this.statusSelectedIndex, new CustomerStatusSelectListener(this, position, statusOptions));
        }
    }

    @Override
    protected void onDataReceived(String response, int requestCode) {
        super.onDataReceived(response, requestCode);
        if (requestCode == 1) {
            // Stops the spinner before parsing, so it stops even when the reply parses to null.
            this.refreshLayout.setRefreshing(false);
            showCustomers(gson.fromJson(response, MyCustomerBean.class));
        }
    }

    private void showCustomers(MyCustomerBean myCustomerBean) {
        // A null bean leaves the list, the counts and page all unchanged.
        if (myCustomerBean != null) {
            int totalNum = myCustomerBean.totalNum;
            int todayNum = myCustomerBean.todayNum;
            List<MyCustomerBean.CustomerList> dataList = myCustomerBean.dataList;
            // Builds the summary line; for example, todayNum 3 and totalNum 40 give the today
            // label, 3, four spaces, the total label and 40.
            StringBuffer stringBuffer = new StringBuffer("");
            stringBuffer.append("今日客户数:");
            stringBuffer.append(todayNum);
            stringBuffer.append("    客户总数:");
            stringBuffer.append(totalNum);
            this.countText.setText(stringBuffer.toString());
            // Trace: the page 1 reply replaces the data and page becomes 2; the next load-more
            // requests page 2, appends it, and page becomes 3.
            if (this.page.intValue() == 1) {
                this.page = Integer.valueOf(this.page.intValue() + 1);
                this.adapter.setData(dataList);
                return;
            }
            this.page = Integer.valueOf(this.page.intValue() + 1);
            this.adapter.addData(dataList);
        }
    }

    public static void start(Activity activity, String searchContent, Boolean isSearchEntrance) {
        Intent intent = new Intent(activity, MyCustomerActivity.class);
        intent.putExtra("searchContent", searchContent);
        intent.putExtra("entrance", isSearchEntrance);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Opens another user's customers: isSelf false switches the title, and targetUserId is sent
     * with every list request.
     */
    public static void startWithUser(Activity activity, String searchContent, Boolean isSearchEntrance, Boolean isSelf, String targetUserId) {
        Intent intent = new Intent(activity, MyCustomerActivity.class);
        intent.putExtra("searchContent", searchContent);
        intent.putExtra("entrance", isSearchEntrance);
        intent.putExtra("isSelf", isSelf);
        intent.putExtra("targetUserId", targetUserId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    private void handleRelateResult(BaseResultBean result) {
        // Only a successful status does anything; a failed or null result shows nothing here.
        if (result != null) {
            boolean resultStatus = result.isResultStatus();
            result.getResultMsg();
            if (resultStatus) {
                DialogHelper.showConfirmDialog(this, "", "关联首营资料成功", "", "", new MyCustomerCallback(this));
                // Clearing the adapter empties the screen first; onRefresh then reloads from page
                // 1.
                this.adapter.setData(null);
                onRefresh();
            }
        }
    }

    @Override
    protected void onRequestFinished(String data, int callbackType) {
        if (callbackType == 2) {
            handleRelateResult(gson.fromJson(data, BaseResultBean.class));
        }
    }

    @Override
    protected void handleRequestError(String message, Integer code, int requestCode) {
        super.handleRequestError(message, code, requestCode);
        // Only list errors are handled: the spinner stops and the adapter shows a retry footer.
        // Page is untouched, so a retry asks for the same page.
        if (requestCode == 1) {
            this.refreshLayout.setRefreshing(false);
            this.adapter.showRetryFooter();
        }
    }
}
