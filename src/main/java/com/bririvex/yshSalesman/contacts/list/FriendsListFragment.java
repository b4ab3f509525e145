/*
 * Shows the contact list sorted by letter, with an alphabet side bar, a floating letter overlay
 * and a sticky section header, and opens a chat or user details for a contact. initView builds the
 * views and at once requests the friends list with request code 1. The same request is sent again
 * from the error view, from pull-to-refresh and on a REFRESH_MY_FRIENDS event. Responses are
 * parsed into beans, sorted with FriendSortComparator and handed to the adapter, and
 * FriendsScrollListener reads the adapter's list and headerLetter to move the header.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.FriendListAdapter3;
import com.bririvex.yshSalesman.adapter.base.ErrorListener;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.SideBarView;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.im.ChatSessionListener;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.Collections;

/**联系人列表.
 * */
public class FriendsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener<MyFriendsBean>, ErrorListener, SideBarView.OnLetterChangeListener, ChatSessionListener {

    private TextView letterOverlay;
    /**
     * Sticky section header, package-visible like adapter because FriendsScrollListener sets its
     * text, visibility and offset.
     */
    TextView headerLetter;
    private SideBarView sideBar;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    FriendListAdapter3 adapter;

    @Override
    protected void initView(View view) {

        headerLetter = view.findViewById(R.id.friends_header_letter);
        letterOverlay = view.findViewById(R.id.friends_overlay);
        sideBar = view.findViewById(R.id.friends_side_bar);
        refreshLayout = view.findViewById(R.id.fragment_xrv_refresh);
        recyclerView = view.findViewById(R.id.fragment_xrv_recycler);

        // The overlay starts hidden and is shown only while the side bar reports a letter; its
        // background is a half-transparent dark rectangle with 4 dp rounded corners.
        letterOverlay.setVisibility(View.GONE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setCornerRadius(DisplayUtils.dp2px(activity, 4));
        drawable.setColor(Color.parseColor("#80333333"));
        letterOverlay.setBackground(drawable);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_anim_controller);
        recyclerView.setLayoutAnimation(controller);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FriendListAdapter3();
        recyclerView.setAdapter(adapter);
        // The retry state is set before the first request, which is sent at the end of initView,
        // so the list starts loading as soon as the view is built.
        adapter.showRetryState();
        refreshLayout.setOnRefreshListener(this);
        sideBar.setOnCurrentLetterListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setErrorListener(this);
        adapter.setImFriendActions(this);

        recyclerView.addOnScrollListener(new FriendsScrollListener(this));

        headerLetter.setVisibility(View.GONE);
        sendRequest(ApiRequests.getFriends(), 1, false);
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }

    @Override
    public void onErrorClick(View v) {
        adapter.showRetryState();
        sendRequest(ApiRequests.getFriends(), 1, false);
    }

    @Override
    public void onRefresh() {
        // View type 10066326 shows a toast and stops the spinner. No request is sent.
        if(adapter.getViewType() == 10066326){
            activity.toast.showToastWhite("正在加载数据中");
            refreshLayout.setRefreshing(false);
            return;
        }
        // For view type 10066327 the adapter is switched to its retry state before the request;
        // any other type sends the request unchanged.
        if(adapter.getViewType() == 10066327){
            adapter.showRetryState();

        }
        sendRequest(ApiRequests.getFriends(), 1, false);
    }

    /**
     * 当前滚动的字母通知
     * */
    @Override
    public void onLetterChanged(String letter) {
        letterOverlay.setText(letter);
        letterOverlay.setVisibility(View.VISIBLE);

        // The list scrolls only for view type 10066329; otherwise the overlay still shows the
        // letter but the list stays where it is.
        if(adapter.getViewType() == 10066329){
            int targetPos = 0;
            boolean find = false;
            // A linear search finds the first friend whose sort letters equal the letter exactly.
            // The sorted order makes that friend the start of the section, and its list index is
            // used as the adapter position.
            for(int i = 0; i < adapter.getFriends().size(); i++){
                if(TextUtils.equals(adapter.getFriends().get(i).getSortLetters(),letter)){
                    find = true;
                    targetPos = i;
                    break;
                }
            }
            if(find){
                //移动到此位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Offset 0 places that friend at the top edge of the list.
                layoutManager.scrollToPositionWithOffset( targetPos, 0);

            }
        }else{
            return;
        }

    }

    @Override
    public void onTouchUp() {
        letterOverlay.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v, int p, MyFriendsBean friendsBean) {
        // The contact's linkman id, as a string, is the account the chat session is opened with.
        NimUIKit.startP2PSession(activity, String.valueOf(friendsBean.getLinkmanId()));
    }

    @Override
    protected void onRequestSuccess(String data, int requestCode) {
        // Every successful response is parsed as a friends array, whatever its request code. The
        // list is sorted before the adapter receives it, so each letter's entries stay together
        // for the side bar and header.
        super.onRequestSuccess(data, requestCode);
        //转对象
        ArrayList<MyFriendsBean> friendsBeans = gson.fromJson(data, new FriendsTypeToken(this).getType());
        Collections.sort(friendsBeans,new FriendSortComparator(this));
        adapter.setFriends(friendsBeans);
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void handleResponseError(String error, Integer code, int requestCode) {
        super.handleResponseError(error, code, requestCode);
        // Any failure switches the adapter to its empty state and stops the refresh spinner.
        adapter.showEmptyState();
        refreshLayout.setRefreshing(false);
    }

    /**
     * 用户详情
     * */
    @Override
    public void onFriendClick(int id) {
        // Opens the details screen for this user id, with a fixed second argument of 2.
        UserDetailsActivity.start(activity,id,2);
    }

    @Override
    protected void handleEvent(EventBusMsg msg) {
        super.handleEvent(msg);
        if(msg.getmStatus() == EventBusConstants.REFRESH_MY_FRIENDS){
            //重新加载
            adapter.showRetryState();
            sendRequest(ApiRequests.getFriends(), 1, false);
        }
    }
}
