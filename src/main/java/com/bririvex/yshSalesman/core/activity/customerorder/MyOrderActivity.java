/*
 * Order screen with three tabs, each backed by a list fragment: the first is a return-draft list,
 * and the other two are order status lists for statuses 2 and 4. initViews registers a broadcast
 * receiver for "update_examine_list", reads the requested status from the intent, then calls
 * initData. initData builds the tabs and the adapter and selects the tab for that status. When the
 * broadcast arrives, the first tab's fragment is reloaded; onDestroy unregisters the receiver.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.contacts.list.OrderStatusListFragment;
import com.bririvex.yshSalesman.contacts.list.ReturnDraftListFragment;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    private Fragment examineFragment;
    private Fragment pendingShipFragment;
    private Fragment shippedFragment;

    /**
     * The fragment and title lists are index-aligned and both go to TabPagerAdapter. Position 0
     * must stay the ReturnDraftListFragment that the receiver casts.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<String> tabTitles=new ArrayList<>();
    private OrderReturnExamineBroadCastReceiver receiver;
    private TabPagerAdapter pagerAdapter;

    /**
     * Comes from the launching intent. -1 selects the first tab, 2 the second and 4 the third; any
     * other value leaves the pager on its first page.
     */
    private Integer orderStatus;

    Integer defaultStatus=0;//默认状态

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    private void initData(){
        tabTitles.add("审核中");
        tabTitles.add("待发货");
        tabTitles.add("已发货");

        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));

        //初始化fragment
        examineFragment= ReturnDraftListFragment.newInstance("");
        // 2 and 4 are the same status codes that the selection below maps to the second and third
        // tabs.
        pendingShipFragment= OrderStatusListFragment.newInstance(2);
        shippedFragment= OrderStatusListFragment.newInstance(4);

        fragments.add(examineFragment);
        fragments.add(pendingShipFragment);
        fragments.add(shippedFragment);
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        if(orderStatus==-1){//审核中
            viewPager.setCurrentItem(0);
        }else if(orderStatus==2){//待发货
            viewPager.setCurrentItem(1);
        }else if(orderStatus==4){//已发货
            viewPager.setCurrentItem(2);
        }

        viewPager.addOnPageChangeListener(new MyOrderPageChangeListener(MyOrderActivity.this));
    }

    public static void start(Activity activity,Integer orderStatus){
        Intent intent=new Intent(activity,MyOrderActivity.class);
        intent.putExtra("orderStatus",orderStatus);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null only when initViews never ran, so nothing was registered.
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void initViews() {
        tabLayout=(TabLayout)findViewById(R.id.tab_layout);
        viewPager=findViewById(R.id.tab_viewPager);

        // onReceive uses pagerAdapter, which initData creates later in this method.
        receiver=new OrderReturnExamineBroadCastReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("update_examine_list");//过滤器
        registerReceiver(receiver,intentFilter);//注册广播

        Bundle bundle=getIntent().getExtras();

        if(bundle!=null){
            // Defaults to 0 when the extra is absent; 0 matches no tab case, so the first page
            // stays selected.
            orderStatus=bundle.getInt("orderStatus",0);
        }

        initData();
    }

    public class OrderReturnExamineBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            switch (action){
                case "update_examine_list":
                    // The cast expects adapter position 0 to be the ReturnDraftListFragment added
                    // first in initData.
                    ReturnDraftListFragment listFragment=(ReturnDraftListFragment)pagerAdapter.getItem(0);
                    listFragment.reload();
                    break;
            }
        }
    }
}
