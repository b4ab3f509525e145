/*
 * Shows saved search keywords for the employee or group search screen and feeds a tapped keyword
 * back into that screen's search. The history is stored as a JSON string through SystemConstants,
 * and call parses it into the adapter. call runs once from initView and again whenever the host
 * activity invokes the callback registered in initData. The host activity must be a
 * SearchEmployeeOrGroupActivity, because initData and onKeywordSelected cast to it.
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
import com.bririvex.yshSalesman.core.activity.SearchEmployeeOrGroupActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SearchHistoryFragment2 extends BaseFragment implements SearchHistoryAdapter.OnSearchActionListener, VoidCallback {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.common_swipe_layout);
        recyclerView = view.findViewById(R.id.common_recycler_view);
        recyclerView.setBackgroundColor(Color.WHITE);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity,R.color.colorPrimary));
        // Pull to refresh is off; the history list changes only through call and onClearHistory.
        refreshLayout.setEnabled(false);
        historyAdapter = new SearchHistoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity,R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setListener(this);
        call();
    }

    @Override
    protected void initData(View view) {
        // The fragment registers itself as the activity's empty callback, which is how the
        // activity asks it to reload the history.
        if (activity != null){
            ((SearchEmployeeOrGroupActivity)activity).setEmptyCallback(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void call() {
        String historyStr = SystemConstants.getSearchHistory();
        // A null or empty stored string skips parsing and leaves the adapter as it was. Otherwise
        // a JSON array of strings, such as ["a","b"], becomes the keyword list.
        if (!TextUtils.isEmpty(historyStr)){
            ArrayList<String> keywords;
            keywords = gson.fromJson(historyStr,new SearchHistoryTypeToken2(this).getType());
            historyAdapter.setKeywords(keywords);
        }
    }

    @Override
    public void onClearHistory() {
        // Setting null clears the stored history. The adapter is then switched to its error state
        // rather than being reloaded.
        SystemConstants.setSearchHistory(null);
        historyAdapter.showErrorState();
    }

    @Override
    public void onKeywordSelected(String keyword) {
        // Empty keywords are ignored. Otherwise the text is set, the cursor moves to its end, and
        // then search runs.
        if (!TextUtils.isEmpty(keyword)){
            ((SearchEmployeeOrGroupActivity)activity).getSearchView().setText(keyword);
            ((SearchEmployeeOrGroupActivity)activity).getSearchView().setSelection(keyword.length());
            ((SearchEmployeeOrGroupActivity)activity).search();
        }
    }
}
