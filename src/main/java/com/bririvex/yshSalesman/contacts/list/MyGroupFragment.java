/*
 * Lists the groups the user belongs to and opens a team chat session for a tapped group. Every
 * load uses request code 1 and follows the same path: the adapter is put in its retry state, then
 * getMyGroups is sent. The reply either fills the adapter or shows the empty state, and both
 * outcomes stop the refresh spinner. Loads start from initView, the error view, a pull to refresh,
 * and an event bus message asking for a group refresh.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.ErrorListener;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.GroupListAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.MyGroupBean;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;

public class MyGroupFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ErrorListener, OnItemClickListener<MyGroupBean> {
    private SwipeRefreshLayout refreshLayout;
    private GroupListAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.common_swipe_layout);
        recyclerView = view.findViewById(R.id.common_recycler_view);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity,R.color.colorPrimary));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity,R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(animation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupListAdapter(null,R.layout.item_group_list);
        recyclerView.setAdapter(adapter);
        // Unlike the other lists in this package, pull to refresh is enabled here and handled by
        // onRefresh.
        refreshLayout.setOnRefreshListener(this);
        adapter.setErrorListener(this);
        adapter.setOnItemClickListener(this);
        adapter.showRetryState();
        sendRequest(ApiRequests.getMyGroups(),1,false);
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onErrorClick(View errorView) {
        adapter.showRetryState();
        sendRequest(ApiRequests.getMyGroups(),1,false);
    }

    @Override
    public void onRefresh() {
        // the adapter is still showing its loading view
        if (adapter.getViewType() == 10066326){
            // A refresh is refused while the first load is still pending. A white toast says data
            // is loading and the spinner is stopped at once, so no second request is sent.
            activity.toast.showToastWhite("正在加载数据中");
            refreshLayout.setRefreshing(false);
            return;
        }
        // For this other adapter view type, the retry state is restored before reloading. From any
        // other state the request is sent directly.
        if (adapter.getViewType() == 10066327){
            adapter.showRetryState();
        }
        sendRequest(ApiRequests.getMyGroups(),1,false);
    }

    @Override
    protected void onRequestSuccess(String response, int requestCode) {
        super.onRequestSuccess(response, requestCode);
        // No request code check is needed here, because this fragment sends only code 1.
        ArrayList<MyGroupBean> groupList = gson.fromJson(response,new MyGroupTypeToken(this).getType());
        adapter.setItems(groupList);
        // The spinner is stopped both here and in handleResponseError, so a pull to refresh ends
        // on either outcome.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void handleResponseError(String response, Integer code, int requestCode) {
        super.handleResponseError(response, code, requestCode);
        adapter.showEmptyState();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(View view, int position, MyGroupBean item) {
        // The numeric group id is turned into a string and used as the team session id.
        NimUIKit.startTeamSession(activity,String.valueOf(item.getgId()));
    }

    @Override
    protected void handleEvent(EventBusMsg event) {
        super.handleEvent(event);
        // Only the REFRESH_MY_GROUP status triggers a reload; other events get only the base class
        // handling.
        if (event.getmStatus() == EventBusConstants.REFRESH_MY_GROUP){
            adapter.showRetryState();
            sendRequest(ApiRequests.getMyGroups(),1,false);
        }
    }
}
