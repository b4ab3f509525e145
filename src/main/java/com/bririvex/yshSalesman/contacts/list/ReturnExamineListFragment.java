/*
 * Lists orders from a status query made with status argument 1, filtered by a keyword and by the
 * search text given to newInstance, using pull-to-refresh and load-more paging. Every request uses
 * code 1; a successful reply is parsed into ReturnExamineListBean, and appendOrders either
 * replaces the rows for page 1 or appends later pages before moving pageIndex on. A failed request
 * stops the spinner and shows the adapter's retry footer, leaving pageIndex where it was.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.order.list.ReturnExamineAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.ReturnExamineListBean;
import com.netease.nim.uikit.R;

import java.util.List;

public class ReturnExamineListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ReturnExamineAdapter adapter;

    private String searchContent;

    /**
     * Page to request next; reset to 1 by onRefresh, advanced by appendOrders.
     */
    private int pageIndex = 1;
    /**
     * Blank until setKeyword sets a filter.
     */
    private String keyword = "";

    private void loadData(){
        sendRequest(ApiRequests.getOrderStatusList(pageIndex, 1, keyword, searchContent), 1, false);
    }

    public static ReturnExamineListFragment newInstance(String searchContent) {
        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);
        ReturnExamineListFragment fragment = new ReturnExamineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignored until initData has built the adapter.
     */
    public void reload(){
        if (adapter != null) {
            onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_examine_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Relies on arguments from newInstance being present.
        searchContent = getArguments().getString("searchContent");
    }

    @Override
    protected void initData(View view) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // The spinner starts visible, yet no request is made here; loading begins when onRefresh
        // runs, for example from reload or setKeyword.
        refreshLayout.setRefreshing(true);

        adapter = new ReturnExamineAdapter(true, R.layout.item_customer_order, null);
        adapter.setOnLoadMoreListener(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(new SafeExamineLayoutManager(this,activity));

        recyclerView.setAdapter(adapter);

    }

    /**
     * Any keyword change starts again at page 1, and the adapter must already exist because
     * onRefresh reads it.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // While a page is loading, a refresh only shows a red toast and stops the spinner, so
        // pageIndex is never reset during a running request.
        if (adapter.isLoading()) {
            activity.toast.showToastRed("正在加载，稍后再试");
            refreshLayout.setRefreshing(false);
            return;
        }
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onRequestSuccess(String result, int requestCode) {
        super.onRequestSuccess(result, requestCode);
        if (requestCode == 1) {
            refreshLayout.setRefreshing(false);
            ReturnExamineListBean statusListBean = gson.fromJson(result, ReturnExamineListBean.class);
            appendOrders(statusListBean);
        }
    }

    private void appendOrders(ReturnExamineListBean returnListBean) {
        // A null reply changes neither the rows nor pageIndex.
        if (returnListBean != null) {
            List<ReturnExamineListBean.ReturnOrderListBean> list = returnListBean.getOrderList();
            // Example: after a refresh pageIndex is 1, so the rows are replaced and pageIndex
            // becomes 2; the next onLoadMore requests page 2, appends it and moves to 3.
            if (pageIndex == 1) {
                pageIndex++;
                adapter.setData(list);
            } else {
                pageIndex++;
                adapter.addData(list);
            }
        }
    }

    @Override
    protected void handleResponseError(String result, Integer errorCode, int requestCode) {
        super.handleResponseError(result, errorCode, requestCode);
        if (requestCode == 1) {
            refreshLayout.setRefreshing(false);
            // With pageIndex untouched, the retry requests the page that failed.
            adapter.showRetryFooter();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
