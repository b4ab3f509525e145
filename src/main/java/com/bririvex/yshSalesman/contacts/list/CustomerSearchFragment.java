/*
 * Runs a paged customer search for a keyword supplied by the host search activity and shows the
 * results with pull-to-refresh and load-more. accept sets the keyword and starts a refresh.
 * onRefresh resets to page one, and both refresh and load-more go through loadCustomers, which
 * sends one list request with request code 0. The loading and refreshPending flags make a refresh
 * that is asked for mid-request wait for that response and then start over. Page-one responses
 * replace the list, later ones append to it, and each one advances pageIndex.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.callback.StringCallback;
import com.bririvex.yshSalesman.adapter.CustomerAdapter;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.SearchCustomerActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CustomerListModel;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

/**
 * 客户搜索
 */
public class CustomerSearchFragment extends BaseFragment implements StringCallback, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CustomerAdapter adapter;
    /**
     * Next page to request; onRefresh resets it to 1 and it grows after each successful page, so
     * it reads 2 once page one has arrived.
     */
    private int pageIndex;
    /**
     * Last keyword given to accept; while it is empty, loadCustomers sends nothing.
     */
    private String keyword;
    /**
     * True while a list request is awaiting its response.
     */
    private boolean loading;
    /**
     * Set when a refresh is asked for while a request is still pending; the refresh is sent once
     * that response arrives, and the response itself is discarded.
     */
    private boolean refreshPending;

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.fragment_xrv_refresh);
        recyclerView = view.findViewById(R.id.fragment_xrv_recycler);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);

        adapter = new CustomerAdapter(true, R.layout.rv_item_customer, null);
        adapter.setOnLoadMoreListener(this);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_anim_controller);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager2(this, activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(View view) {
        if(activity != null){
            // The cast requires the host to be a SearchCustomerActivity, which is given this
            // fragment as its history callback.
            SearchCustomerActivity scActivity = (SearchCustomerActivity) activity;
            scActivity.setHistoryCallback(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xrv_recycler_view;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void accept(String s) {
        keyword = s;
        // Clears the previous results before the first page for the new keyword; the footer stays
        // out of load-more until that page arrives, so page one is asked for once.
        adapter.setData(null);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A request is in flight, so the refresh is marked pending instead of sending a second
        // request; the response handlers send it later.
        if(loading){
            refreshPending = true;
            return;
        }
        pageIndex = 1;

        loadCustomers();
    }

    @Override
    public void onLoadMore() {
        loadCustomers();
    }

    private void loadCustomers() {
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        UserInfo userInfo = SystemConstants.getUserInfo();
        if(userInfo == null){
            ToastUtils.newInstance().showToast(activity,"个人信息不存在，请重新登陆！");

            activity.finish();
            return;
        }
        // Position 1 maps to category 1 and every other position maps to 2; for example, position
        // 3 sends cate 2.
        int cate = userInfo.getPosition() == 1 ? 1 : 2;
        loading = true;
        // Request code 0 matches the checks in onRequestSuccess and handleResponseError; the other
        // arguments are passed as fixed values.
        sendRequest(ApiRequests.getMyCustomerList(pageIndex,cate,null,null,0,0 , 0,keyword), 0, false);
    }

    private void appendCustomers(CustomerListModel model) {
        // Page one replaces the adapter's rows and later pages append to them. Either way
        // pageIndex moves on, so 1 becomes 2 and the next load-more asks for page 2.
        if(pageIndex == 1){
            pageIndex++;
            adapter.setData(model.getDataList());
        }else{
            pageIndex++;
            adapter.addData(model.getDataList());
        }
    }

    @Override
    protected void handleResponseError(String error, Integer code, int requestCode) {
        super.handleResponseError(error, code, requestCode);
        // Only list responses (code 0) touch the loading state. A pending refresh takes priority
        // over the retry footer, so a stale failure is not shown.
        if(requestCode == 0){
            loading = false;
            if(refreshPending){
                refreshPending = false;
                onRefresh();
                return;
            }
            refreshLayout.setRefreshing(false);
            adapter.showRetryFooter();
        }
    }

    @Override
    protected void onRequestSuccess(String data, int requestCode) {
        super.onRequestSuccess(data, requestCode);
        if(requestCode == 0){
            loading = false;
            if(refreshPending){
                refreshPending = false;
                onRefresh();
                return;
            }
            refreshLayout.setRefreshing(false);
            // Reached only when no refresh was pending, so a response overtaken by a newer refresh
            // never reaches the adapter.
            CustomerListModel customerListModel = gson.fromJson(data, CustomerListModel.class);
            appendCustomers(customerListModel);
        }
    }


}
