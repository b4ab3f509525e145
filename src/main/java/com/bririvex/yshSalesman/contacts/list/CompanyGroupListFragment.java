/*
 * Lists company departments matching a search keyword and opens a department's member list when
 * one is tapped. The hosting CompanyGroupActivity pushes keywords in through onKeywordChanged once
 * initData has registered this fragment, and each keyword sends request 1 for departments. Nothing
 * loads before that first keyword or a retry click. Tapping a department that has members sends
 * request 2, and the returned users open in TitleUserListActivity, titled with the department name
 * saved at click time.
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
import com.bririvex.yshSalesman.adapter.DepartmentListAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.activity.CompanyGroupActivity;
import com.bririvex.yshSalesman.core.activity.TitleUserListActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CompanyGroupBean;
import com.bririvex.yshSalesman.core.bean.UserBean;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class CompanyGroupListFragment extends BaseFragment implements ErrorListener,
        OnItemClickListener<CompanyGroupBean>, CompanyGroupActivity.CompanyGroupKeywordListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DepartmentListAdapter adapter;
    private String keyword;
    /**
     * Name of the last tapped department, kept from the click until request 2 answers and then
     * used as the title; a later click before that answer replaces it.
     */
    private String deptName;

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
        // Swipe refresh is disabled; reloads come only from keyword changes or the retry view.
        refreshLayout.setEnabled(false);
        adapter = new DepartmentListAdapter(null, R.layout.adapter_company_group_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity,
                R.anim.anim_layout_in_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setErrorListener(this);
    }

    @Override
    protected void initData(View view) {
        final BaseActivity activity = this.activity;
        // The host must be a CompanyGroupActivity or the cast throws; keyword events arrive only
        // after this registration.
        if (activity != null)
            ((CompanyGroupActivity) activity).setKeywordListener(this);
    }

    @Override
    public void onItemClick(View itemView, int position, CompanyGroupBean data) {
        // A member count of zero or less stops here with a red toast, so no request is sent for an
        // empty department.
        if (data.getPersonNum() <= 0) {
            activity.toast.showToastRed("该部门下没有人员！");
            return;
        }
        deptName = data.getDeptName();
        // The department id goes in the first argument and null in the second; request code 2
        // routes the answer to the user-list case.
        sendRequest(ApiRequests.getLevelPerson(String.valueOf(data.getDeptId()), null),
                2, true);
    }

    @Override
    public void onErrorClick(View v) {
        adapter.showRetryState();
        // Repeats request 1 with the stored keyword, which stays null until the first
        // onKeywordChanged.
        sendRequest(ApiRequests.getUserByCompany(keyword), 1, false);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        // Passes the keyword to the adapter and shows the retry state before request 1 goes out.
        adapter.setSearchKeyword(this.keyword);
        adapter.showRetryState();
        sendRequest(ApiRequests.getUserByCompany(this.keyword), 1, false);
    }

    @Override
    protected void handleResponseError(String errorMsg, Integer errorCode, int requestCode) {
        super.handleResponseError(errorMsg, errorCode, requestCode);
        // Only a request 1 failure changes the adapter; a failed member lookup gets just the base
        // class handling.
        switch (requestCode) {
            case 1:
                adapter.showEmptyState();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(String data, int requestCode) {
        super.onRequestSuccess(data, requestCode);
        switch (requestCode) {
            case 1:
                ArrayList<CompanyGroupBean> groupBeans = gson.fromJson(data,
                        new CompanyGroupListType().getType());
                adapter.setItems(groupBeans);
                break;
            case 2:
                ArrayList<UserBean> users = gson.fromJson(data, new UserListType().getType());
                TitleUserListActivity.start(activity, deptName, users);
                break;
        }
    }

}
