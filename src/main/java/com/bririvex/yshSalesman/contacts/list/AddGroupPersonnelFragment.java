/*
 * Loads departments and then friends for choosing group members, always in that order: request 1
 * fetches departments, and only its success sends request 2 for friends. Each parsed list goes to
 * the hosting AddGroupPersonnelActivity first and is then read back from it before reaching the
 * GroupPersonnelAdapter, so the activity holds the shared data. The fragment listens to the
 * adapter for retry clicks, selection confirmations and item clicks. It redraws the list where
 * needed and forwards confirmations and item clicks to listeners set from outside. A failure of
 * either request puts the adapter in its empty state.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.ErrorListener;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.GroupPersonnelAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.activity.AddGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AddGroupPersonnelFragment extends BaseFragment implements ErrorListener,
        GroupPersonnelAdapter.ConfirmListener, OnItemClickListener<AddOrDeleteGroupPersonnelBean> {
    private GroupPersonnelAdapter adapter;

    /**
     * Outer listener told after a selection is confirmed; while it is null, a confirmation only
     * redraws the list.
     */
    private GroupPersonnelAdapter.ConfirmListener adapterListener;

    /**
     * Outer receiver of item clicks; clicks are dropped while it is null.
     */
    private OnItemClickListener<AddOrDeleteGroupPersonnelBean> itemClickListener;

    public void setItemClickListener(OnItemClickListener<AddOrDeleteGroupPersonnelBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAdapterListener(GroupPersonnelAdapter.ConfirmListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Pull-to-refresh is turned off, so reloading happens only through the adapter's retry
        // view, which calls onErrorClick.
        refreshLayout.setEnabled(false);
        adapter = new GroupPersonnelAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity,
                R.anim.anim_layout_in_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setErrorListener(this);
        adapter.setConfirmListener(this);
        adapter.setItemListener(this);
        adapter.showRetryState();
        // Starts the chain with request code 1; the codes tie each response back to a case in
        // onRequestSuccess and handleResponseError.
        sendRequest(ApiRequests.getDeptAndUser(), 1, false);
    }

    @Override
    protected void initData(View view) {

    }

    public GroupPersonnelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onSelectionConfirmed() {
        // Redraws every row so the confirmed selection shows, before the outer listener is told.
        adapter.notifyDataSetChanged();
        if (adapterListener != null)
            adapterListener.onSelectionConfirmed();
    }

    @Override
    public void onErrorClick(View v) {
        adapter.showRetryState();
        // Restarts from request 1, so departments and friends are both fetched again.
        sendRequest(ApiRequests.getDeptAndUser(), 1, false);
    }

    @Override
    protected void handleResponseError(String errorMsg, Integer errorCode, int requestCode) {
        super.handleResponseError(errorMsg, errorCode, requestCode);
        // Both request codes end in the same empty state, whichever step of the chain failed.
        switch (requestCode) {
            case 1:
                adapter.showEmptyState();
                break;
            case 2:
                adapter.showEmptyState();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(String data, int requestCode) {
        super.onRequestSuccess(data, requestCode);
        switch (requestCode) {
            case 1:
                ArrayList<AddOrDeleteGroupPersonnelBean> list = gson.fromJson(data,
                        new AddGroupPersonnelListType(this).getType());
                // Requires the host to be an AddGroupPersonnelActivity; any other host makes this
                // cast throw ClassCastException. This local shadows the activity field and is
                // reused by case 2, since switch cases share one scope.
                AddGroupPersonnelActivity activity = (AddGroupPersonnelActivity) this.activity;
                activity.setGroups(list);
                // The adapter gets whatever the activity returns after storing, not the parsed
                // list itself.
                List<AddOrDeleteGroupPersonnelBean> departments = activity.getGroups();
                adapter.setDepartments(departments);
                // Friends are requested only from here, so request 2 never runs if request 1
                // fails.
                sendRequest(ApiRequests.getFriends(), 2, false);
                break;
            case 2:
                ArrayList<MyFriendsBean> friends = gson.fromJson(data, new MyFriendsListType(this).getType());
                activity = (AddGroupPersonnelActivity) this.activity;
                activity.setFriends(friends);
                List<MyFriendsBean> members = activity.getFriends();
                adapter.setFriends(members);
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, AddOrDeleteGroupPersonnelBean data) {
        // Passes the clicked view, position and bean on unchanged.
        if (itemClickListener != null)
            itemClickListener.onItemClick(itemView, position, data);
    }
}
