/*
 * Shows the saved search keywords for one order type inside SearchOrderActivity. The "type"
 * argument picks the store: 2 reads sales-order history and 1 reads contract-order history. The
 * stored JSON string array is parsed into the adapter by call(), which also runs when the activity
 * uses this fragment as its empty callback. Picking a keyword pushes it into the activity's search
 * box and runs the search, and clearing empties both the store and the list.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.SearchHistoryAdapter;
import com.bririvex.yshSalesman.adapter.callback.VoidCallback;
import com.bririvex.yshSalesman.core.activity.SearchOrderActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class OrderHistoryFragment extends BaseFragment
        implements SearchHistoryAdapter.OnSearchActionListener, VoidCallback {

    private SearchHistoryAdapter adapter;
    private int orderType;

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        if (args != null){
            // Stays 0 when there are no arguments, and then neither history store is read or
            // cleared.
            orderType = args.getInt("type");
        }
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.swipe_layout);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setBackgroundColor(Color.WHITE);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Pull-to-refresh is off, because the list is filled only from local storage.
        refreshLayout.setEnabled(false);
        adapter = new SearchHistoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController animation =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // Loads the saved keywords as soon as the views exist.
        call();
    }

    @Override
    protected void initData(View view) {
        if (activity != null){
            ((SearchOrderActivity)activity).setEmptyCallback(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_order;
    }

    @Override
    public void call() {
        String scannerJsonArray = null;
        if(orderType == 2){
            scannerJsonArray = SystemConstants.getSearchSaleOrderHistory();
        }else if (orderType == 1){
            scannerJsonArray = SystemConstants.getSearchContractOrderHistory();
        }
        // An empty or null stored value leaves the adapter untouched. A value such as ["a","b"]
        // becomes a two-item keyword list.
        if (!TextUtils.isEmpty(scannerJsonArray)) {
            // The TypeToken subclass keeps the generic ArrayList<String> type so Gson builds a
            // list of strings.
            ArrayList<String> list = gson.fromJson(scannerJsonArray, new StringListTypeToken(this).getType());
            adapter.setKeywords(list);
        }
    }

    @Override
    public void onClearHistory() {
        if(orderType == 2){
            // Storing null wipes the persisted history before the visible list is cleared.
            SystemConstants.setSearchSaleOrderHistory(null);
        }else if (orderType == 1){
            SystemConstants.setSearchContractOrderHistory(null);
        }
        adapter.clearKeywords();
    }

    @Override
    public void onKeywordSelected(String keyword) {
        // An empty keyword is ignored, so the search box and results do not change.
        if (!TextUtils.isEmpty(keyword)){
            ((SearchOrderActivity)activity).getSearchView().setText(keyword);
            ((SearchOrderActivity)activity).getSearchView().setSelection(keyword.length());
            ((SearchOrderActivity)activity).search();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
