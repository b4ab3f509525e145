/*
 * Lists company positions matching a search keyword and opens the members of a tapped position.
 * The hosting CompanyJobActivity delivers keywords through onKeywordChanged once initData has
 * registered this fragment, and each one sends request 1 for positions. Nothing loads before the
 * first keyword or a retry. Request 2 fetches a position's users, which open in
 * TitleUserListActivity under the role name saved when the item was tapped.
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
import com.bririvex.yshSalesman.adapter.CompanyJobAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.activity.CompanyJobActivity;
import com.bririvex.yshSalesman.core.activity.TitleUserListActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CompanyJobBean;
import com.bririvex.yshSalesman.core.bean.UserBean;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class CompanyJobFragment extends BaseFragment implements ErrorListener,
        OnItemClickListener<CompanyJobBean>, CompanyJobActivity.CompanyJobKeywordListener {
    /**
     * jobName carries the tapped role name across request 2; keyword is the last search term and
     * is null until one arrives.
     */
    private String jobName, keyword;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CompanyJobAdapter adapter;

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
        // Pull-to-refresh is off; the data changes only on a keyword change or a retry.
        refreshLayout.setEnabled(false);
        adapter = new CompanyJobAdapter(null, R.layout.adapter_company_job_item);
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
        // The cast requires a CompanyJobActivity host; keyword callbacks start only after this
        // registration.
        if (activity != null)
            ((CompanyJobActivity) activity).setKeywordListener(this);
    }

    @Override
    public void onItemClick(View itemView, int position, CompanyJobBean data) {
        // Positions with a member count of zero or less end with a red toast and no request.
        if (data.getPersonNum() <= 0) {
            activity.toast.showToastRed("该职位下没有人员！");
            return;
        }
        jobName = data.getRoleName();
        // Unlike the department lookup, the first argument is null and the role id fills the
        // second.
        sendRequest(ApiRequests.getLevelPerson(null, String.valueOf(data.getRoleId())),
                2, true);
    }

    @Override
    public void onErrorClick(View v) {
        adapter.showRetryState();
        // Retries request 1 with the stored keyword.
        sendRequest(ApiRequests.getPositions(keyword), 1, false);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        adapter.setKeyword(this.keyword);
        adapter.showRetryState();
        sendRequest(ApiRequests.getPositions(this.keyword), 1, false);
    }

    @Override
    protected void handleResponseError(String errorMsg, Integer errorCode, int requestCode) {
        super.handleResponseError(errorMsg, errorCode, requestCode);
        // A failed request 2 gets only the base class handling; the adapter is left as it was.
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
                ArrayList<CompanyJobBean> jobBeans = gson.fromJson(data,
                        new CompanyJobListType(this).getType());
                adapter.setItems(jobBeans);
                break;
            case 2:
                ArrayList<UserBean> users = gson.fromJson(data, new UserListType2(this).getType());
                // jobName is read when the response arrives, so it reflects the most recent tap,
                // not necessarily the one that sent this request.
                TitleUserListActivity.start(activity, jobName, users);
                break;
        }
    }

}
