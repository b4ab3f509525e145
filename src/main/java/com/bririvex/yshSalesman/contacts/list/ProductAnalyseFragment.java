/*
 * Loads and shows a product's sales chart and analysis for the type and productId arguments.
 * loadFirstPage fetches the chart points under tag 0. A non-empty result sets lastDate from the
 * last point and chains loadMore(1), whose tag 1 reply supplies the ProductAnalyse for that date
 * and stops the spinner. With type 2 the chart is read as yearly points; any other type reads
 * dated points. Tag 2 replies are handled like tag 1, but they use offset as the chart type and
 * leave the spinner alone.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.ProductAnalyseAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.ProductAnalyse;
import com.bririvex.yshSalesman.core.bean.ProductAnalyseChart;
import com.bririvex.yshSalesman.core.bean.ProductAnalyseYearChart;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ProductAnalyseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The value 2 switches parsing to yearly points; the value is also the adapter's mode and goes
     * into both requests.
     */
    int type;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProductAnalyseAdapter adapter;
    /**
     * The date of the last chart point, or its year as text for type 2; it is sent with the
     * analysis request and handed to the adapter.
     */
    String lastDate;
    int offset;
    private int productId;

    private void loadFirstPage() {
        sendRequest(ApiRequests.getGoodsSaleLine(type, productId), 0, false);
    }

    /**
     * The parameter is the request tag, not the chart type: the field this.type goes into the
     * request, and the tag picks the branch in onRequestSuccess.
     */
    final void loadMore(int type) {
        sendRequest(ApiRequests.getGoodsSaleLineData(lastDate, this.type, this.productId), type, false);
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    protected void initData(View rootView) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        refreshLayout.setRefreshing(true);
        adapter = new ProductAnalyseAdapter(false);
        adapter.setItemClickListener(new ChartSelectListener(this));
        adapter.setHeaderClickListener(new UnsupportedCallback(this));
        adapter.setMode(this.type);
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_fade);
        recyclerView.setLayoutAnimation(anim);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadFirstPage();
    }

    @Override
    protected void initView(View rootView) {
        // The arguments are read here because initData uses type for setMode and both ids for the
        // first request.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            productId = getArguments().getInt("productId");
        }
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    protected void onRequestSuccess(String result, int tag) {
        super.onRequestSuccess(result, tag);
        ArrayList<ProductAnalyseChart> chartList;
        ProductAnalyse analyse;
        ArrayList<ProductAnalyseYearChart> yearChartList;
        switch (tag) {
            case 0:
                if (result != null) {
                    if (this.type != 2) {
                        // Example: if the last point's date is D, lastDate becomes D and
                        // loadMore(1) requests the analysis for D; the spinner keeps running until
                        // that reply arrives.
                        chartList = (ArrayList) gson.fromJson(result, new ProductChartTypeToken(this).getType());
                        adapter.setChartList(chartList);
                        if (!chartList.isEmpty()) {
                            lastDate = chartList.get(chartList.size() - 1).getDate();
                            loadMore(1);
                            return;
                        }
                        // No points means no analysis request follows, so the spinner is stopped
                        // here.
                        refreshLayout.setRefreshing(false);
                        return;
                    } else {
                        yearChartList = (ArrayList) gson.fromJson(result, new ProductYearChartTypeToken(this).getType());
                        adapter.setYearChartList(yearChartList);
                        if (!yearChartList.isEmpty()) {
                            lastDate = String.valueOf(yearChartList.get(yearChartList.size() - 1).getYear());
                            loadMore(1);
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        return;
                    }
                }
                return;
            case 1:
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (result != null) {
                    analyse = gson.fromJson(result, ProductAnalyse.class);
                    adapter.setAnalyse(analyse);
                    // The adapter is told it has two items, with chart type -1 on this first load.
                    adapter.setItemCount(2);
                    adapter.setDate(lastDate);
                    adapter.setChartType(-1);
                    adapter.refresh();
                    return;
                }
                return;
            case 2:
                if (result != null) {
                    analyse = gson.fromJson(result, ProductAnalyse.class);
                    adapter.setAnalyse(analyse);
                    adapter.setItemCount(2);
                    adapter.setDate(lastDate);
                    adapter.setChartType(offset);
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void handleResponseError(String result, Integer error_code, int tag) {
        super.handleResponseError(result, error_code, tag);
        // A failed request, whatever its tag, only stops the spinner; the adapter keeps what it
        // had.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_analyse;
    }

    @Override
    public void onClick(View v) {

    }
}
