/*
 * Loads a sales-amount chart series and then the statistics for the series' last date. loadPage
 * sends code 0. Its reply fills daily or yearly charts depending on chartType, stores the last
 * date in lastDate and, if the series is not empty, calls requestPage(1). Codes 1 and 2 both fetch
 * statistics for lastDate and chartType and show them as one item. They differ only in chart mode
 * and in how the adapter is refreshed.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.SalesStatisticsAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.SalesMoneyChart;
import com.bririvex.yshSalesman.core.bean.SalesMoneyStatistics;
import com.bririvex.yshSalesman.core.bean.SalesMoneyYearChart;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesMoneyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SalesStatisticsAdapter adapter;


    /**
     * Read from the "type" argument in initView, and 0 when there are no arguments; 2 selects the
     * yearly series.
     */
    int chartType;
    /**
     * Last date or year from the latest non-empty series reply; requestPage sends it, so it is
     * null before the first one.
     */
    String lastDate;
    /**
     * Chart mode applied to code-2 replies.
     */
    int selectedPosition;
    /**
     * Position field from the latest statistics reply.
     */
    int currentPosition;


    private void loadPage() {

        sendRequest(ApiRequests.getIndexBrokenLineSale(chartType), 0, false);

    }

    @Override
    public void onRefresh() {
        loadPage();
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * The type also serves as the request code, which picks the branch in onRequestSuccess.
     */
    final void requestPage(int type) {

        sendRequest(ApiRequests.getSalesByTime(lastDate, chartType), type, false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_home_block_sales_money;
    }

    @Override
    protected void initData(View view) {

        // Uses the views found in initView, so initView must have run first.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // The spinner stays on until the code-1 reply, an empty chart or an error turns it off.
        refreshLayout.setRefreshing(true);

        adapter = new SalesStatisticsAdapter(false);

        adapter.setItemClickListener(new ChartItemClickListener(this));

        adapter.setHeaderClickListener(new ChartTitleClickListener(this));

        adapter.setChartType(chartType);


        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.slideup_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadPage();

    }

    @Override
    protected void initView(View view) {

        if (getArguments() != null) {
            chartType = getArguments().getInt("type");
        }

        refreshLayout = view.findViewById(R.id.swipe);
        recyclerView = view.findViewById(R.id.recycler);


    }

    @Override
    protected void onRequestSuccess(String text, int requestCode) {
        super.onRequestSuccess(text, requestCode);
        switch (requestCode) {

            case 0:

                // A null body does nothing, and the spinner stays on.
                if (text != null) {
                    // Any chartType other than 2 reads a daily series keyed by date.
                    if (chartType != 2) {

                        ArrayList<SalesMoneyChart> data = gson.fromJson(text, new SalesMoneyChartListType(this).getType());

                        adapter.setDailyCharts(data);

                        // With an empty series, lastDate is not updated, no statistics request is
                        // sent and the spinner is turned off.
                        if (!data.isEmpty()) {

                            lastDate = data.get(data.size() - 1).getDate();  //获取到这个页面当前最后一天
                            requestPage(1);

                        } else if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }


                    } else {

                        ArrayList<SalesMoneyYearChart> data = gson.fromJson(text, new SalesMoneyYearChartListType(this).getType());
                        adapter.setYearCharts(data);

                        if (!data.isEmpty()) {

                            // In yearly mode the year of the last entry is kept in lastDate as
                            // text.
                            lastDate = String.valueOf(data.get(data.size() - 1).getYear());
                            requestPage(1);

                        } else if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }


                    }
                }

                break;


            case 1:

                // Code 1 ends the initial load, so the spinner is stopped even when the body is
                // null.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                if (text != null) {
                    SalesMoneyStatistics data = gson.fromJson(text, SalesMoneyStatistics.class);
                    adapter.setStatistics(data);
                    adapter.setItemCount(1);
                    adapter.setDateText(lastDate);
                    // -1 resets the chart mode on a fresh load, while code 2 uses selectedPosition
                    // instead.
                    adapter.setChartMode(-1);
                    adapter.refresh();
                    currentPosition = data.position;
                }

                break;


            // Same as code 1, but with selectedPosition as the chart mode, a plain
            // notifyDataSetChanged and no change to the spinner.
            case 2:

                if (text != null) {
                    SalesMoneyStatistics data = gson.fromJson(text, SalesMoneyStatistics.class);
                    adapter.setStatistics(data);
                    adapter.setItemCount(1);
                    adapter.setDateText(lastDate);
                    adapter.setChartMode(selectedPosition);
                    adapter.notifyDataSetChanged();
                    currentPosition = data.position;
                }

                break;

        }
    }

    @Override
    protected void handleResponseError(String text, Integer requestCode, int type) {
        super.handleResponseError(text, requestCode, type);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
