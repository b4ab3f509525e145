/*
 * Shows a paged ranking of goods unsold for more than a chosen number of days. The filter label
 * opens a picker over the day options, and pull-to-refresh resets to page 1. The adapter's
 * load-more listener, given this activity, can request further pages. Each successful reply resets
 * the adapter on page 1 or goes to setRanks otherwise, then advances page, and a failed request
 * shows the adapter's retry footer.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.RankAdapter2;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 滞销排名
 */
public class UnmarketableRankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    TextView filterView;

    private RankAdapter2 adapter;
    /**
     * The next page to request; it starts at 1 and advances only after a successful reply.
     */
    private int page = 1;//数据页

    /**
     * Day thresholds offered by the filter; dayIndex picks the one sent with each request and
     * shown in the label, so index 0 gives 30 days.
     */
    private int[] dayOptions = {30, 60, 90, 120};
    int dayIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_unmarketable;
    }

    @Override
    protected String getTitleText() {
        return "滞销排名";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        filterView = findViewById(R.id.tv_filter);
        refreshLayout = findViewById(R.id.swipe);
        recyclerView = findViewById(R.id.lv_list);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));

        adapter = new RankAdapter2(true);
        adapter.setListener(new UnmarketableRankItemListener(this));

        adapter.setOnLoadMoreListener(new UnmarketableRankRefreshListener(this));

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_fall_down);
        recyclerView.setLayoutAnimation(controller);

        UnmarketableRankLayoutManager layoutManager = new UnmarketableRankLayoutManager(this, activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The label is set here from the current index, so it reads as over 30 days unsold at
        // start.
        filterView.setText("超过" + dayOptions[dayIndex] + "天未销售");
        filterView.setOnClickListener(this);
    }

    final void loadData(){
        sendRequest(ApiRequests.goodsUnsalable(dayOptions[dayIndex], page), 0, false);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_filter){
            ArrayList<String> options = new ArrayList<>();

            for(int i = 0; i < dayOptions.length; i++)
                options.add("超过" + dayOptions[i] + "天未销售");

            // The picker opens on the current index, and its listener gets the same option labels
            // built above.
            ChooseDialog.show(activity, dayIndex, "客户类型", options, new UnmarketableRankPickListener(this, options));
        }
    }

    @Override
    public void onRefresh() {
        // While the adapter reports a load in progress, the pull is refused and its spinner
        // stopped, leaving page untouched.
        if(adapter.isLoading()){
            toast.showToastRed("正在加载中，请稍候再试");
            refreshLayout.setRefreshing(false);
            return;
        }

        // Resetting page to 1 makes the reply go through resetRanks instead of setRanks.
        page = 1;
        loadData();
    }

    @Override
    protected void onDataReceived(String response, int requestType) {
        super.onDataReceived(response, requestType);

        // The spinner stops for any reply, whatever its request type.
        if(refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);

        if(requestType == 0 && response != null){
            // The raw ArrayList is parsed using the type token's generic type.
            ArrayList ranks = gson.fromJson(response, new UnmarketableRankTypeToken(this).getType());

            if(page == 1)
                adapter.resetRanks(ranks);
            else
                adapter.setRanks(ranks);

            // After page 1 loads, page becomes 2, so the next load asks for page 2; a failed
            // request leaves page unchanged, so a retry asks for the same page.
            page++;
        }
    }

    @Override
    protected void handleRequestError(String errMsg, Integer errCode, int requestType) {
        super.handleRequestError(errMsg, errCode, requestType);
        if(refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);

        // Only the list request shows the retry footer.
        if(requestType == 0){
            //显示错误
            adapter.showRetryFooter();
        }
    }
}
