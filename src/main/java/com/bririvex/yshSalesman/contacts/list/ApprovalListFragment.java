/*
 * Shows a string list and registers itself for refresh, load-more, delete, edit and item-click
 * callbacks. Refresh and load-more each schedule a task two seconds later rather than sending a
 * request from here. A delete or swipe only notifies the list of a removed row, and a click opens
 * the approval details screen.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.adapter.StringAdapter;
import com.bririvex.yshSalesman.core.activity.ApprovalDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.netease.nim.uikit.R;

public class ApprovalListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, OnItemClickListener, StringAdapter.OnDeleteListener, StringAdapter.OnEditListener {

    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    StringAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity,
                R.anim.anim_layout_in_down);
        recyclerView.setLayoutAnimation(controller);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Created with null as its data argument, so the list starts with nothing passed in from
        // here.
        adapter = new StringAdapter(true, R.layout.adapter_base_order_item, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnDeleteListener(this);
        adapter.setOnEditListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // The Handler binds to the calling thread's looper, here the UI thread, and runs
        // RefreshTask after 2000 ms; nothing in this method stops the refresh spinner.
        new Handler().postDelayed(new RefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        // Same two-second delay as refresh, running LoadMoreTask instead.
        new Handler().postDelayed(new LoadMoreTask(this), 2000);
    }

    @Override
    public void onItemRemoved(View view, int position, String data) {
        // Only notifies the RecyclerView of a removal at position; this method changes no data
        // itself.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
    	// Items must be Strings, since this callback delivers Object and the cast throws on
    	// anything else.
    	onDetailsClick(view, position, (String) data);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData(View view) {

    }

    public void onDetailsClick(View view, int position, String bean) {
        // Opens the details screen without passing position or item, so every row leads to the
        // same start call.
        ApprovalDetailsActivity.start(activity);
    }

    @Override
    public void onItemSwiped(View view, int position, String item) {
        // A swiped row is handled like a delete: only the removal at position is notified.
        adapter.notifyItemRemoved(position);
    }

}
