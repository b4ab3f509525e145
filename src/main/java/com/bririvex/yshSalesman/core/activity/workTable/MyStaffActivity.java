/*
 * Shows the signed-in user's salespeople as a searchable, paged list. loadStaffList posts the
 * current page and the search text. MyStaffDataCallback passes the parsed reply to showStaffList,
 * which replaces the list on page 1, appends on later pages and then moves page on. The refresh
 * listener and the search watcher reset page to 1 before loading, while load-more uses the page
 * left by the last reply. Each row action opens another screen for that row's user.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.workTable.adapter.StaffListAdapter;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyStaffBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyStaffActivity extends BaseActivity implements StaffListAdapter.StaffActionListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView countText;
    public EditText searchInput;
    private StaffListAdapter adapter;
    private LinearLayout emptyView;
    /**
     * Next page to request, shared with the refresh listener, the search watcher and the data
     * callback.
     */
    Integer page = 1;

    void loadStaffList() {
        HttpParams httpParams = new HttpParams();
        // rows and limit are both 10; the keyword is sent exactly as typed, so an empty box sends
        // an empty keyword.
        httpParams.put("page", this.page.intValue(), new boolean[0]);
        httpParams.put("rows", 10, new boolean[0]);
        httpParams.put("limit", 10, new boolean[0]);
        httpParams.put("keyword", this.searchInput.getText().toString(), new boolean[0]);
        HttpUtils.post("http://203.0.113.24/shop/mcenter/mobile/user/getMySalesman", httpParams, new MyStaffDataCallback(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_staff;
    }

    void showStaffList(MyStaffBean myStaffBean) {
        List list = myStaffBean.listMap;
        this.countText.setText(String.format("我的业务员（%s人）", new Object[]{Integer.valueOf(myStaffBean.salesmanNum)}));
        // On the first page, the list is replaced, the empty view is toggled, and load-more is
        // enabled again when rows came back.
        if (this.page.intValue() == 1) {
            this.adapter.staffList = list;
            if (list == null || list.size() <= 0) {
                this.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.emptyView.setVisibility(View.GONE);
                this.refreshLayout.resetNoMoreData();
            }
            this.refreshLayout.finishRefresh();
        } else if (list == null || list.size() <= 0) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.adapter.staffList.addAll(list);
            this.refreshLayout.finishLoadMore();
        }
        // Page moves on in every branch; for example, page 1 with 10 rows leaves page 2, and an
        // empty page 2 still leaves page 3.
        this.page = Integer.valueOf(this.page.intValue() + 1);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected String getTitleText() {
        return "我的业务员";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onClick(View view) {
    }

    void hideKeyboard2() {
        hideKeyboard();
        // Clearing focus makes the scroll listener's isFocused check fail on later scrolls, so the
        // keyboard is hidden only once per focus.
        this.searchInput.clearFocus();
    }

    @Override
    public void onCustomersClick(int userId) {
        // Opens the commission screen for this user, passing the id as a string.
        EmplyeeCommissionActivity.start(this.activity, userId + "");
    }

    @Override
    protected void initViews() {
        // Checked before any view lookup; with no user the screen finishes before anything loads.
        if (SystemConstants.getUserInfo() == null) {
            ToastUtils.newInstance().showToast(this, "个人信息不存在，请重新登陆！");
            finish();
            return;
        }
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.countText = (TextView) findViewById(R.id.text1);
        this.emptyView = (LinearLayout) findViewById(R.id.emptyView);
        this.searchInput = (EditText) findViewById(R.id.searchInput);
        this.searchInput.setOnFocusChangeListener(new FocusKeyboardHider(this));
        this.recyclerView.setOnScrollListener(new MyStaffScrollListener(this));
        this.searchInput.addTextChangedListener(new MyStaffSearchWatcher(this));
        this.refreshLayout.setOnRefreshLoadMoreListener(new MyStaffRefreshListener(this));
        this.adapter = new StaffListAdapter(this, null);
        this.adapter.setStaffActionListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        // Loads page 1 straight away, since page starts at 1.
        loadStaffList();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyStaffActivity.class));
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onOrdersClick(int userId) {
        // Opens this user's customer list with isSelf false.
        MyCustomerActivity.startWithUser(this.activity, "", false, false, userId + "");
    }

    @Override
    public void onPhoneCall(int userId, String userName) {
        // Opens this user's delegate list, using the name for the title.
        MyDelegateActivity.start(this.activity, userId + "", userName);
    }
}
