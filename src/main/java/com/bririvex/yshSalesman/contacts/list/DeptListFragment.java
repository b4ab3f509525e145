/*
 * Shows the company's departments in a list and, when a department with staff is tapped, fetches
 * its people and opens them in a titled user list screen. initView builds the list and sends
 * request code 1 for the departments. onRequestSuccess tells the two replies apart by request
 * code: code 1 fills the adapter, and code 2 starts TitleUserListActivity. The department name is
 * kept in a field from the tap until the code 2 reply, because that reply is parsed only into a
 * list of users.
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
import com.bririvex.yshSalesman.core.activity.TitleUserListActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CompanyGroupBean;
import com.bririvex.yshSalesman.core.bean.UserBean;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class DeptListFragment extends BaseFragment implements ErrorListener, OnItemClickListener<CompanyGroupBean> {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DepartmentListAdapter adapter;
    /**
     * Title for the next user list screen. It is written on each tap of a staffed department and
     * read when the code 2 reply arrives, so after two quick taps the last department's name wins.
     */
    private String deptName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.common_swipe_layout);
        recyclerView = view.findViewById(R.id.common_recycler_view);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity,R.color.colorPrimary));
        // Pull to refresh stays off here, so the only reload path is the adapter's error view
        // calling onErrorClick.
        refreshLayout.setEnabled(false);
        adapter = new DepartmentListAdapter(null,R.layout.item_department_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity,R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setErrorListener(this);
        adapter.showRetryState();
        // Request code 1 marks the department list load and is sent with a null company argument.
        // This load passes false as the last flag, while the per-department lookup passes true.
        sendRequest(ApiRequests.getUserByCompany(null),1,false);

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
        sendRequest(ApiRequests.getUserByCompany(null),1,false);
    }

    @Override
    protected void handleResponseError(String response, Integer code, int requestCode) {
        super.handleResponseError(response, code, requestCode);
        // Only a failed department load empties the list. A failed code 2 lookup leaves the list
        // as it is and gets only the base class handling.
        if (requestCode == 1){
            adapter.showEmptyState();
        }
    }

    @Override
    protected void onRequestSuccess(String response, int requestCode) {
        super.onRequestSuccess(response, requestCode);
        if (requestCode == 1){
            ArrayList<CompanyGroupBean> departmentList = gson.fromJson(response,new CompanyGroupTypeToken(this).getType());
            adapter.setItems(departmentList);
        }else if (requestCode == 2){
            ArrayList<UserBean> userList = gson.fromJson(response,new UserListTypeToken(this).getType());
            TitleUserListActivity.start(activity,deptName,userList);
        }
    }

    @Override
    public void onItemClick(View view, int position, CompanyGroupBean item) {
        // A department with a person count of zero or below sends no request; instead a red toast
        // says it has no staff.
        if(item.getPersonNum() <= 0){
            activity.toast.showToastRed("该部门下没有人员！");
        }else {
            deptName = item.getDeptName();
            // The department id goes in the first argument and the second is left null, the mirror
            // of the position lookup, which fills only the second.
            sendRequest(ApiRequests.getLevelPerson(String.valueOf(item.getDeptId()),null),2,true);
        }
    }
}
