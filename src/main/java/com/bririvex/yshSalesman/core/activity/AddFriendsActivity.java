/*
 * Searches users by phone number, staff number or name and lists the matches. search reads the
 * input, sets an adapter state and sends request type 1. The base activity then calls
 * onDataReceived, which parses the JSON into UserInfo items for the adapter, or
 * handleRequestError, which shows the empty state. The adapter's error view calls back
 * onErrorClick to search again, and tapping a row opens that user's details. Pull-to-refresh is
 * switched off, so searches start only from the input's own listeners.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.ErrorListener;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.adapter.UserListAdapter2;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.ArrayList;

/**
 * 添加好友
 */
public class AddFriendsActivity extends BaseActivity implements ErrorListener, OnItemClickListener<UserInfo> {

    private EditText searchInput;//搜索输入框
    private SwipeRefreshLayout refreshLayout;//下拉刷新功能
    private RecyclerView recyclerView;//列表视图
    private UserListAdapter2 adapter;//列表视图适配器

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddFriendsActivity.class);
        activity.startActivity(intent);
        // Applies the right-to-left slide transition immediately after the activity is started.
        activity.overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left);
    }

    final void search() {
        String condition = searchInput.getText().toString();//得到条件，即输入框的内容
        // An empty query sends no request; it only switches the adapter to its error state, and
        // clicking that state runs search again.
        if (TextUtils.isEmpty(condition)) {//不能为空，否则显示错误提示，点击重试
            adapter.showErrorState();
        } else {//给出提示，稍等……
            adapter.showRetryState();
            // Request type 1 is the only type this screen sends, so every response reaching
            // onDataReceived here is a search result.
            sendRequest(ApiRequests.getUserByCondition(condition), 1, false);
        }
    }

    @Override
    public void onErrorClick(View view) {
        search();//重试按钮点击事件
    }

    @Override
    protected void initViews() {
        searchInput = findViewById(R.id.search_edit_view);//搜索输入框
        refreshLayout = findViewById(R.id.refresh_View);//下拉刷新功能
        recyclerView = findViewById(R.id.recycle_View);//列表视图

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, com.netease.nim.uikit.R.color.colorPrimary));
        refreshLayout.setEnabled(false);

        // The adapter starts with no items, so rows appear only after a successful search.
        adapter = new UserListAdapter2(null, R.layout.item_add_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.down_from_top);
        recyclerView.setLayoutAnimation(animationController);//动画效果
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setErrorListener(this);

        searchInput.setHint("请输入手机号码/工号/姓名");
        // Both listeners receive this activity, and their code decides when search runs.
        searchInput.addTextChangedListener(new AddFriendsSearchWatcher(this));
        searchInput.setOnEditorActionListener(new AddFriendsEditorActionListener(this));
    }

    @Override
    protected void handleRequestError(String message, Integer code, int requestType) {
        super.handleRequestError(message, code, requestType);
        adapter.showEmptyState();//搜索不到结果
    }

    @Override
    protected void onDataReceived(String json, int requestType) {
        super.onDataReceived(json, requestType);
        // Parses the response as a JSON array into an ArrayList<UserInfo> through the type token;
        // that list then replaces the adapter's items.
        ArrayList<UserInfo> arrayList = (ArrayList<UserInfo>) JsonUtils.fromJson(json, new UserInfoListTypeToken(this).getType());
        adapter.setItems(arrayList);
    }

    @Override
    public void onItemClick(View itemView, int position, UserInfo itemData) {
        // Opens the tapped user's details, passing the user id and 2 to UserDetailsActivity.start.
        UserDetailsActivity.start(activity, itemData.getUserId(), 2);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "添加好友";
    }
}
