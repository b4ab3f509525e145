/*
 * Shows one departmental customer statistic, chosen by the type and position arguments, in a
 * refreshable list whose taps go to CustomerStatisticsClickListener. initData sets up the spinner,
 * adapter and list and then calls loadData, which sets the list title and sends one request. Each
 * reply is parsed the same way whatever its tag and replaces the adapter's rows. Both success and
 * error stop the spinner. type and position are package-visible so the click listener can forward
 * them.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.CustomerStatisticsAdapter;
import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CustomerStatistics;
import com.bririvex.yshSalesman.core.bean.json.CustomerStatisticsJson;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class CustomerStatisticsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CustomerStatisticsAdapter adapter;
    /**
     * Picks the request family: 0 uses getDeptCustomerTodayCount, 1 uses getDeptNoVisitTotal and 2
     * uses getDeptCustomerTotal. The same number is used as the request tag.
     */
    int type;
    /**
     * Picks the item within the family, from 0 to 2; it decides both the argument sent and the
     * title set on the adapter.
     */
    int position;

    private void loadData() {
        // The check skips turning on a spinner that is already showing, as it is after initData or
        // a swipe.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        // Example: type 1 with position 1 sets the title 15日未回访, calls getDeptNoVisitTotal(15) and
        // tags the request 1. A type or position outside 0 to 2 sends no request.
        switch (type) {
            case 0:
                switch (position) {
                    case 0:
                        adapter.setTitle("今日新增");
                        // Here and in getDeptCustomerTotal, positions 0 to 2 map to arguments 1 to
                        // 3; the no-visit family passes the day counts 7, 15 and 30 instead.
                        sendRequest(ApiRequests.getDeptCustomerTodayCount(1), 0, false);
                        break;
                    case 1:
                        adapter.setTitle("今日回访");
                        sendRequest(ApiRequests.getDeptCustomerTodayCount(2), 0, false);
                        break;
                    case 2:
                        adapter.setTitle("今日签约");
                        sendRequest(ApiRequests.getDeptCustomerTodayCount(3), 0, false);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (position) {
                    case 0:
                        adapter.setTitle("7日未回访");
                        sendRequest(ApiRequests.getDeptNoVisitTotal(7), 1, false);
                        break;
                    case 1:
                        adapter.setTitle("15日未回访");
                        sendRequest(ApiRequests.getDeptNoVisitTotal(15), 1, false);
                        break;
                    case 2:
                        adapter.setTitle("30日未回访");
                        sendRequest(ApiRequests.getDeptNoVisitTotal(30), 1, false);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (position) {
                    case 0:
                        adapter.setTitle("潜在");
                        sendRequest(ApiRequests.getDeptCustomerTotal(1), 2, false);
                        break;
                    case 1:
                        adapter.setTitle("意向");
                        sendRequest(ApiRequests.getDeptCustomerTotal(2), 2, false);
                        break;
                    case 2:
                        adapter.setTitle("签约");
                        sendRequest(ApiRequests.getDeptCustomerTotal(3), 2, false);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void initView(View rootView) {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData(View rootView) {
        // Without arguments both values stay 0, which loads the first item of the first family.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            position = getArguments().getInt("position");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // The spinner is pulled down to 100 dp, converted to pixels for this screen, without
        // scaling.
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // Turning the spinner on before loadData lets the isRefreshing check there skip that step.
        refreshLayout.setRefreshing(true);

        adapter = new CustomerStatisticsAdapter(false);
        adapter.setListener(new CustomerStatisticsClickListener(this));
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_fade);
        recyclerView.setLayoutAnimation(anim);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // The decoration is built from 0 and 10 dp, converted to pixels, to space the rows.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, DisplayUtils.dp2px(activity, 10.0F));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void onRequestSuccess(String result, int tag) {
        super.onRequestSuccess(result, tag);
        // The spinner stops before parsing, so it ends even when the body is null or holds no
        // list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        CustomerStatisticsJson json;
        ArrayList<CustomerStatistics> list;
        if (result != null) {
            json = gson.fromJson(result, CustomerStatisticsJson.class);
            // A null body, JSON object or list keeps the rows already shown. setCustomers is
            // followed by refresh so the adapter redraws with the new rows.
            if (json != null && json.getList() != null) {
                list = json.getList();
                adapter.setCustomers(list);
                adapter.refresh();
            }
        }
    }

    @Override

    protected void handleResponseError(String result, Integer error_code, int tag) {
        // An error only stops the spinner; the rows from the last success stay in place.
        super.handleResponseError(result, error_code, tag);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_statistics;
    }

    @Override
    public void onClick(View v) {

    }
}
