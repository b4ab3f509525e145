/*
 * Shows friend applications in a paged pull-to-refresh list and lets the user accept them or open
 * the applicant's details. Page loads use request code 1, and direct accepts from a row's child
 * button use request code 2. Two fields are shared across callbacks: `page` picks the next page to
 * fetch and whether results replace or extend the list. `position` remembers the last tapped row,
 * so a later response or activity result can update that row's status.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.NewFriendsApplicationBean;
import com.bririvex.yshSalesman.adapter.NewFriendsApplicationAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NewFriendsApplicationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, NewFriendsApplicationAdapter.ChildClickListener, OnItemClickListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewFriendsApplicationAdapter adapter;
    /**
     * Next page to request. A refresh resets it to 1, and `showApplications` increments it after
     * each page arrives. For example, a refresh loads page 1, leaving it at 2, so the next
     * load-more sends "2" and appends.
     */
    private int page = 1;
    /**
     * Index of the most recently tapped row. It is written on item and child clicks and read when
     * an accept or reject result arrives.
     */
    private int position;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NewFriendsApplicationActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.component_hint_empty_view_refresh_list_view;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "新的申请";
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The add icon set in `initViews` opens the screen for adding friends.
            case R.id.rightLayout:
                AddFriendsActivity.start(activity);
                break;
        }
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.list_content);

        setRightIcon(R.mipmap.list_add);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.list_item_falldown);
        recyclerView.setLayoutAnimation(controller);
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(this, activity);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no data. Its load-more, item-click and child-click callbacks all
        // route back to this activity.
        adapter = new NewFriendsApplicationAdapter(true, R.layout.new_friends_item, null);
        adapter.setOnLoadMoreListener(this);
        adapter.setItemClickListener(this);
        adapter.setChildClickListener(this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh is refused while a load is in flight. Resetting `page` to 1 then would let the
        // pending response be treated as page 1 and replace the list.
        if (adapter.isLoading()) {
            toast.showToastRed("正在加载中，请稍后再试");
            return;
        }
        page = 1;
        loadFriendList();
    }

    @Override
    public void onLoadMore() {
        loadFriendList();
    }

    private void loadFriendList() {
        // Request code 1 marks page loads. Both `onDataReceived` and `handleRequestError` branch
        // on it.
        sendRequest(ApiRequests.getFriendApplies(String.valueOf(page)), 1, false);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        onApplicationClick(view, position, (NewFriendsApplicationBean) data);
    }

    public void onApplicationClick(View view, int position, NewFriendsApplicationBean friendApply) {
        this.position = position;
        // Only status 0 opens the details screen for a result with request code 1, passing the
        // application id, so the decision made there comes back to `onActivityResult`. Any other
        // status opens a view-only details screen.
        if (friendApply.getStatus() == 0) {
            UserDetailsActivity.startForResult(activity, friendApply.getFromUserId(), 1, friendApply.getFaId());
        } else {
            UserDetailsActivity.start(activity, friendApply.getFromUserId(), 2);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1 with result code 1 is handled. An extra `status` of 1
        // marks the row accepted and asks the friend list to refresh, 2 marks it rejected, and any
        // other value changes nothing.
        if (requestCode == 1 && resultCode == 1) {
            int status = data.getIntExtra("status", 0);
            if (status == 1) {
                //刷新好友列表
                EventBus.getDefault().post(new EventBusMsg("刷新好友列表", EventBusConstants.REFRESH_MY_FRIENDS, null));
                toast.showToastWhite("添加成功");
                adapter.getData().get(position).setStatus(1);
                adapter.notifyDataSetChanged();
            } else if (status == 2) {
                toast.showToastWhite("拒绝成功");
                adapter.getData().get(position).setStatus(2);
                adapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    protected void handleRequestError(String url, Integer errorCode, int requestCode) {
        super.handleRequestError(url, errorCode, requestCode);
        // Only page-load failures stop the spinner and show the retry footer. A failed accept
        // (request code 2) gets only the base handling.
        if (requestCode == 1) {
            refreshLayout.setRefreshing(false);
            adapter.showRetryFooter();
        }
    }

    @Override
    protected void onDataReceived(String response, int requestCode) {
        super.onDataReceived(response, requestCode);
        if (requestCode == 1) {
            refreshLayout.setRefreshing(false);
            // The list is parsed with a type token, because a generic `List` type cannot be passed
            // as a class literal.
            showApplications(JsonUtils.fromJson(response, new NewFriendsListTypeToken(this).getType()));

        } else if (requestCode == 2) {
            //刷新好友列表
            EventBus.getDefault().post(new EventBusMsg("刷新好友列表", EventBusConstants.REFRESH_MY_FRIENDS, null));
            toast.showToastWhite("添加成功");
            // A successful direct accept updates the row at `position`, the same way an accept
            // made in the details screen does.
            adapter.getData().get(position).setStatus(1);
            adapter.notifyDataSetChanged();

        }
    }

    private void showApplications(List<NewFriendsApplicationBean> applications) {
        // Page 1 replaces the adapter's data and later pages append. The increment afterwards
        // makes the following load-more request the next page.
        if (page == 1) {
            adapter.setData(applications);
        } else {
            adapter.addData(applications);
        }
        page++;
    }

    @Override
    public void onChildClick(View view, int position, NewFriendsApplicationBean friendApply) {
        this.position=position;
        // Sends the accept operation ("1") with the applicant's user id and application id under
        // request code 2. `position` is stored first so `onDataReceived` marks the right row.
        sendRequest(ApiRequests.operateAddFriend(String.valueOf(friendApply.getFromUserId()), "1", String.valueOf(friendApply.getFaId())), 2, true);
    }
}
