/*
 * Lists the delegates under one user. The title uses that user's name, or reads as the signed-in
 * user's own list when no target id is given. initViews checks for a signed-in user, reads
 * targetId and targetName, sets up the adapter and sends request code 1 straight away.
 * onDataReceived parses the reply, and showDelegates fills in the header count and the list.
 * Tapping a delegate opens that delegate's customer list.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.workTable.adapter.MyDelegateAdapter;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyDelegateBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.List;

public class MyDelegateActivity extends BaseActivity implements MyDelegateAdapter.OnAgentClickListener {
    public RecyclerView recyclerView;
    public TextView titleText3;
    private MyDelegateAdapter adapter;
    public String targetId;
    private LinearLayout emptyView;
    public String targetName;

    private void loadDelegates() {
        // Request code 1 is the only one this screen sends, so replies and errors are matched on
        // it.
        sendRequest(ApiRequests.getMyAgent(this.targetId), 1, true);
    }

    public static void start(Activity activity, String targetId, String targetName) {
        Intent intent = new Intent(activity, MyDelegateActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetName", targetName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_delegate;
    }

    @Override
    protected String getTitleText() {
        return "我的地推";
    }

    @Override
    public void onAgentClick(String agentId) {
        // Opens the tapped delegate's customer list outside search mode, with isSelf false so it
        // shows the other-user title.
        MyCustomerActivity.startWithUser(this.activity, "", false, false, agentId);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void handleRequestError(String msg, Integer errorCode, int requestId) {
        super.handleRequestError(msg, errorCode, requestId);
        if (requestId == 1) {
            // Appends the server message to a fixed prefix; the list is left as it was.
            ToastUtils.newInstance().showToast(this, "接口访问错误" + msg);
        }
    }

    @Override
    protected void initViews() {
        // Runs before the extras are read, so with no signed-in user the screen finishes without
        // sending any request.
        if (SystemConstants.getUserInfo() == null) {
            ToastUtils.newInstance().showToast(this, "个人信息不存在，请重新登陆！");
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        this.targetId = extras.getString("targetId");
        this.targetName = extras.getString("targetName");
        // An empty or null targetId gives the own-list title; otherwise targetName is followed by
        // the delegate suffix.
        String desc = TextUtils.isEmpty(this.targetId) ? "我的地推" : this.targetName + "的地推";
        this.titleText.setText(desc);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.titleText3 = (TextView) findViewById(R.id.text1);
        this.emptyView = (LinearLayout) findViewById(R.id.emptyView);
        this.adapter = new MyDelegateAdapter(this, null);
        this.adapter.setClickListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        loadDelegates();
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void onDataReceived(String data, int requestId) {
        super.onDataReceived(data, requestId);
        if (requestId == 1) {
            // A null body shows an error toast instead of being parsed.
            if (data != null) {
                MyDelegateBean myDelegateBean = gson.fromJson(data, MyDelegateBean.class);
                showDelegates(myDelegateBean);
                return;
            }
            ToastUtils.newInstance().showToast(this, "数据错误");
        }
    }

    private void showDelegates(MyDelegateBean myDelegateBean) {
        List<MyDelegateBean.MyDelegateItemBean> list = myDelegateBean.dataList;
        String str = TextUtils.isEmpty(this.targetId) ? "我的地推" : this.targetName + "的地推";
        // The header adds agentNumber in brackets; for example, 5 gives the title followed by
        // (5人).
        this.titleText3.setText(str + "（" + myDelegateBean.agentNumber + "人）");
        // A non-empty list replaces the adapter's data; a null or empty list leaves the adapter as
        // it is and shows the empty view.
        if (list != null && list.size() > 0) {
            this.adapter.delegates = list;
            this.adapter.notifyDataSetChanged();
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
    }
}
