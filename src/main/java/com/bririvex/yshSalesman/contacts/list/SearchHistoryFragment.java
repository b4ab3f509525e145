/*
 * Shows the stored customer search history and turns a tapped keyword into a new search in the
 * host SearchCustomerActivity. call reads the history from SystemConstants as a JSON string array
 * and loads it into the adapter. It runs once in initView and again whenever the host invokes the
 * empty callback registered in initData. Clearing removes both the stored history and the
 * adapter's keywords.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.callback.VoidCallback;
import com.bririvex.yshSalesman.adapter.SearchHistoryAdapter;
import com.bririvex.yshSalesman.core.activity.SearchCustomerActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 历史记录
 */
public class SearchHistoryFragment extends BaseFragment implements SearchHistoryAdapter.OnSearchActionListener, VoidCallback {

    private SearchHistoryAdapter adapter;

    @Override
    protected void initView(View view) {
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.fragment_xrv_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_xrv_recycler);
        recyclerView.setBackgroundColor(Color.WHITE);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Pull-to-refresh is turned off; the list is reloaded only through call().
        refreshLayout.setEnabled(false);
        adapter = new SearchHistoryAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_anim_controller);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setListener(this);

        call();
    }

    @Override
    protected void initData(View view) {
        if(activity != null){
            SearchCustomerActivity scActivity = (SearchCustomerActivity) activity;
            // The cast requires the host to be a SearchCustomerActivity, which keeps this fragment
            // as its empty callback.
            scActivity.setEmptyCallback(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xrv_recycler_view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void call() {
        String searchHistory = SystemConstants.getSearchCustomerHistory();
        // With no stored history the adapter is left as it is, so keywords shown earlier stay
        // visible.
        if(!TextUtils.isEmpty(searchHistory)){
            // SearchHistoryTypeToken supplies the ArrayList<String> type so Gson returns a typed
            // list.
            ArrayList<String> strings = gson.fromJson(searchHistory, new SearchHistoryTypeToken(this).getType());
            adapter.setKeywords(strings);
        }
    }

    @Override
    public void onClearHistory() {
        // Storing null clears the saved history before the visible keywords are removed.
        SystemConstants.setSearchCustomerHistory(null);
        adapter.clearKeywords();
    }

    @Override
    public void onKeywordSelected(String item) {
        // Empty keywords are ignored. Otherwise the text is set and the cursor is placed after the
        // last character before search is called.
        if(!TextUtils.isEmpty(item)){
            ((SearchCustomerActivity)activity).getSearchView().setText(item);
            ((SearchCustomerActivity)activity).getSearchView().setSelection(item.length());
            ((SearchCustomerActivity)activity).search();
        }
    }

}
