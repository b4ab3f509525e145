/*
 * Shows a navigation menu whose entries open the department, customer and task screens. initView
 * turns pull-to-refresh off and gives the recycler view a NavigationAdapter with this fragment as
 * its navigation listener. Taps on the entries arrive through onDepartmentClick, onCustomerClick
 * and onTaskClick, and each one starts a single activity from the host.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.NavigationAdapter;
import com.bririvex.yshSalesman.adapter.base.ErrorListener;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.core.activity.CompanyGroupActivity;
import com.bririvex.yshSalesman.core.activity.CompanyJobActivity;
import com.bririvex.yshSalesman.core.activity.MyCustomerContactsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.netease.nim.uikit.R;

public class ContactsMenuFragment extends BaseFragment implements ErrorListener, OnItemClickListener<String>, NavigationAdapter.NavigationListener {

    private SwipeRefreshLayout refreshLayout;
    private NavigationAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.fragment_xrv_refresh);
        recyclerView = view.findViewById(R.id.fragment_xrv_recycler);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Disabled, so the swipe gesture never triggers a refresh; no refresh listener is set
        // either.
        refreshLayout.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NavigationAdapter(activity);
        // With this fragment as the listener, the adapter's navigation callbacks land in the three
        // start methods below.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 部门
     */
    @Override
    public void onDepartmentClick() {
        CompanyGroupActivity.start(activity);
    }

    /**
     * 客户
     */
    @Override
    public void onCustomerClick() {
        MyCustomerContactsActivity.start(activity);
    }

    /**
     * 任务
     */
    @Override
    public void onTaskClick() {
        CompanyJobActivity.start(activity);
    }


    @Override
    protected void initData(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xrv_recycler_view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onErrorClick(View v) {

    }

    @Override
    public void onItemClick(View v, int p, String s) {

        // Shows the tapped item's text as a white toast through the host activity's toast helper.
        activity.toast.showToastWhite(s);
    }
}
