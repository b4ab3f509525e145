/*
 * Shows a paged product sales ranking whose kind comes from the type argument. initView reads type
 * and finds the list, then initData builds the adapter and loads page 1. The adapter's load-more
 * hook calls loadPage again through ReloadCallback. Page 1 replaces the ranks and later pages
 * append to them. The page counter moves forward only after a non-null response.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.ProductSalesRankAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.HomeProductSalesRank;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesRankFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ProductSalesRankAdapter adapter;
    /**
     * page is the next page to fetch; type stays 0 when there are no arguments or no type key.
     */
    private int type, page = 1;

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_sales_rank;
    }

    @Override
    protected void initData(View view) {
        adapter = new ProductSalesRankAdapter(true);
        adapter.setListener(new EmptyProductRankListener());
        adapter.setOnLoadMoreListener(new ReloadCallback(this));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity,
                R.anim.anim_layout_in_down);
        recyclerView.setLayoutAnimation(controller);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadPage();
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    final void loadPage() {
        // type doubles as the request code, so every response reaches onRequestSuccess and
        // handleResponseError under that value.
        sendRequest(ApiRequests.getGoodsSaleSort(type, page), type, false);
    }

    @Override
    protected void onRequestSuccess(String data, int requestCode) {
        super.onRequestSuccess(data, requestCode);
        if (data != null) {
            ArrayList<HomeProductSalesRank> groupBeans = gson.fromJson(data,
                    new HomeProductSalesRankListType(this).getType());
            // Example: the first load sends page 1, replaces the list and sets page to 2; the next
            // load-more asks for page 2 and appends.
            if (page == 1) {
                adapter.setRanks(groupBeans);
            } else {
                adapter.addRanks(groupBeans);
            }
            page++;
        }
    }

    @Override
    protected void handleResponseError(String errorMsg, Integer errorCode, int requestCode) {
        super.handleResponseError(errorMsg, errorCode, requestCode);
        // page is not advanced on failure, so the next load-more asks for the same page again.
        adapter.showFailedFooter();
    }

}
