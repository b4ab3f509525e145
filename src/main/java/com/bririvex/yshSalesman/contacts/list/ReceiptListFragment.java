/*
 * Shows one of three paged goods ranking lists, chosen by the "type" argument, in a
 * pull-to-refresh list. loadData sends the request for the current page with a request code equal
 * to the type, and onRequestSuccess uses that code to pick the Gson type token and the adapter's
 * set or append method. pageIndex starts at 1, a refresh resets it to 1 and each parsed reply
 * advances it, so the first page replaces the rows and later pages are added to them.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.adapter.RankAdapter3;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.netease.nim.uikit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReceiptListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the arguments in initData, and 0 when there are none; it also sets the adapter's
     * mode.
     */
    int listType;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private RankAdapter3 adapter;
    /**
     * Page number for the next request, counted from 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receipt_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);

    }

    @Override
    protected void initData(View view) {
        if(getArguments() != null) {
            // Read before the adapter is built, so setMode and loadData below see the same type.
            listType = getArguments().getInt("type", 0);
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity,100));
        adapter = new RankAdapter3(true);
        adapter.setOnRankClickListener(new ProductClickListener(this));
        adapter.setOnLoadMoreListener(new ReloadListener(this));
        adapter.setMode(listType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, DisplayUtils.dp2px(activity,10));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the list is set up, without waiting for a pull.
        loadData();
    }

    // The list type selects the request; its code equals the type
    final void loadData(){
        // A type other than 0, 1 or 2 sends no request.
        switch (listType){
            case 0:
                sendRequest(ApiRequests.goodsStockRank(pageIndex), 0, false);
                break;
            case 1:
                sendRequest(ApiRequests.goodsNearTermRank(pageIndex), 1, false);
                break;
            case 2:
                sendRequest(ApiRequests.goodsUnsalable(30,pageIndex), 2, false);
                break;
        }

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onRequestSuccess(String result, int requestCode) {
        super.onRequestSuccess(result, requestCode);

        // The spinner is stopped for both refreshes and later page loads.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        switch (requestCode){
            case 0:
                // A null body leaves pageIndex unchanged, so the next load asks for the same page.
                if(result != null) {
                    Type type = new InventoryRankTypeToken(this).getType();
                    ArrayList ranks = gson.fromJson(result, type);
                    // Example: a refresh sets pageIndex to 1, the reply replaces the rows and
                    // pageIndex becomes 2; the next load asks for page 2 and appends it.
                    if (pageIndex == 1) {
                        adapter.setInventoryRanks(ranks);
                    } else {
                        adapter.appendInventoryRanks(ranks);
                    }
                    pageIndex++;
                }
                break;
            case 1:
                if(result != null) {
                    // Near-term replies are parsed with their own token and go to the adapter's
                    // near-effective-period lists.
                    Type type = new NearEffectivePeriodTypeToken(this).getType();
                    ArrayList periods = gson.fromJson(result, type);
                    if (pageIndex == 1) {
                        adapter.setNearEffectivePeriods(periods);
                    } else {
                        adapter.appendNearEffectivePeriods(periods);
                    }
                    pageIndex++;
                }
                break;
            case 2:
                if(result != null) {
                    // Unsalable replies follow the same page rule, with request code 2.
                    Type type = new UnmarketableRankTypeToken(this).getType();
                    ArrayList ranks = gson.fromJson(result, type);
                    if (pageIndex == 1) {
                        adapter.setUnmarketableRanks(ranks);
                    } else {
                        adapter.appendUnmarketableRanks(ranks);
                    }
                    pageIndex++;
                }
                break;
        }
    }

    @Override
    protected void handleResponseError(String content, Integer errorCode, int requestCode) {
        super.handleResponseError(content, errorCode, requestCode);

        // Only the spinner is reset; pageIndex is kept, so the failed page is what the next load
        // asks for.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
