/*
 * Shows a pull-to-refresh, load-more list of approval rows and opens the approval details screen
 * when a row is tapped. initView wires the refresh layout, recycler view and adapter, and makes
 * this fragment the listener for refresh, load-more and item clicks. Refresh and load-more do no
 * work directly: each posts a runnable that is given this fragment and runs two seconds later.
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

import com.bririvex.yshSalesman.adapter.StringListAdapter2;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.core.activity.ApprovalDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.netease.nim.uikit.R;

public class ApprovalListFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener<String> {

    StringListAdapter2 adapter;
    SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.fragment_xrv_refresh);
        recyclerView = view.findViewById(R.id.fragment_xrv_recycler);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_anim_controller);
        recyclerView.setLayoutAnimation(controller);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Created with no rows; load-more requests and item clicks from it are routed back to this
        // fragment.
        adapter = new StringListAdapter2(true, R.layout.rv_item_approval, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setItemClickListener(this);
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xrv_recycler_view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Handler() binds to the calling thread's Looper, so the runnable runs on the UI thread
        // 2000 ms after the pull; the spinner is not stopped here.
        new Handler().postDelayed(new ApprovalRefreshRunnable(this),2000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new ApprovalLoadMoreRunnable(this),2000);
    }

    @Override
    public void onItemClick(View v, int p, String s) {
        // The tapped position and string are not used, so every row opens the same details screen.
        ApprovalDetailsActivity.start(activity);
    }

}
