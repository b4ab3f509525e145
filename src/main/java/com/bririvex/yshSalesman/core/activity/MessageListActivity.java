/*
 * Shows a paged list of messages of one type, with the title and type id taken from the intent.
 * Requests use code 0. A successful response replaces the adapter's list when it is page 1 and
 * appends otherwise, then advances pageIndex. Swipe-to-refresh restarts at page 1 unless the
 * adapter reports it is already loading, and request errors show the adapter's retry footer.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.Message;
import com.bririvex.yshSalesman.adapter.MessageAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.ArrayList;

public class MessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private String title;
    private String typeId;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-null
     * response.
     */
    private int pageIndex = 1;
    private MessageAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Uses request code 0, the code that onDataReceived and handleRequestError check.
     */
    final void loadPage() {
        sendRequest(ApiRequests.getMessageListByType(typeId, pageIndex), 0, false);
    }

    @Override
    public void onRefresh() {
        // A refresh is refused while the adapter is loading, so pageIndex is not reset to 1 while
        // another page request is still outstanding.
        if (adapter.isLoading()) {
            toast.showToastRed("正在加载中，请稍候再试");
            refreshLayout.setRefreshing(false);
            return;
        }
        // Example: after three pages pageIndex is 4. A refresh sets it to 1, so the next response
        // replaces the list.
        pageIndex = 1;
        loadPage();
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            typeId = getIntent().getStringExtra("typeId");
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(this);
        // The spinner uses the NIM UIKit primary colour, and its end position is 100dp converted
        // to pixels.
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, com.netease.nim.uikit.R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));

        adapter = new MessageAdapter(true);
        adapter.setListener(new MessageListItemClickListener(this));
        adapter.setOnLoadMoreListener(new MessageListListener(this));

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.activity_left_controller);
        recyclerView.setLayoutAnimation(animationController);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The title comes from the intent and is null if the extra was absent.
        setTitleText(title);
    }

    @Override
    public void onClick(View v) {

    }

    public static void start(Activity targetActivity, String title, String typeId) {
        Intent intent = new Intent(targetActivity, MessageListActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("typeId", typeId);
        targetActivity.startActivity(intent);
        targetActivity.overridePendingTransition(R.anim.silent_anim, R.anim.push_b2t_out);
    }

	@Override
	protected void onDataReceived(String response, int requestCode) {
		super.onDataReceived(response, requestCode);
		// The spinner is stopped on every response, whatever the request code.
		if (this.refreshLayout.isRefreshing()) {
			this.refreshLayout.setRefreshing(false);
		}
		if (requestCode == 0) {
			if (response != null) {
				// The type token gives the generic list element type that the JSON helper needs.
				ArrayList<Message> messageList = (ArrayList<Message>) JsonUtils.fromJson(response, new MessageListTypeToken(this).getType());
				// Example: when the first response arrives with pageIndex 1, the list is replaced
				// and pageIndex becomes 2. The next response is then appended.
				if (this.pageIndex == 1) {
					this.adapter.setMessages(messageList);
				} else {
					this.adapter.addMessages(messageList);
				}
				// Advanced for any non-null response, including an empty list.
				this.pageIndex++;
			}
		}
	}

	@Override
	protected void handleRequestError(String message, Integer code,
			int requestCode) {
		super.handleRequestError(message, code, requestCode);
		if (this.refreshLayout.isRefreshing()) {
			this.refreshLayout.setRefreshing(false);
		}
		if (requestCode == 0) {
			// pageIndex is not changed on error, so a retry asks for the same page.
			this.adapter.showRetryFooter();
		}
	}
}
