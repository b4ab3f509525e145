/*
 * Contacts screen with three swipeable tabs: company contacts, friends and groups. They are built
 * as parallel fragment and title lists for a TabPagerAdapter, and the TabLayout is bound to the
 * ViewPager. Header rows and the add icon open search, company-contact, new-friend-request and
 * add-friend screens through one onClick switch.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.contacts.list.ContactsMenuFragment;
import com.bririvex.yshSalesman.contacts.list.FriendsListFragment;
import com.bririvex.yshSalesman.contacts.list.MyGroupFragment;

import java.util.ArrayList;

public class MyMailListActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The order here must match the order of fragments added in initViews, because titles and
     * fragments are paired by index.
     */
    private String[] tabTitles = {"公司联系人", "我的好友", "我的群组"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public static void start(Activity targetActivity) {
        Intent intent = new Intent(targetActivity, MyMailListActivity.class);

        targetActivity.startActivity(intent);
        targetActivity.overridePendingTransition(R.anim.silent_anim, R.anim.push_b2t_out);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_mail_list;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "通讯录";
    }

    /**
     * searchAddress and companyContacts both pass 1 as the second argument. Ids not listed here do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightLayout:
                AddFriendsActivity.start(activity);
                break;

            case R.id.searchAddress:
                SearchEmployeeOrGroupActivity.start(activity, 1);
                break;
            case R.id.companyContacts:
                AddGroupPersonnelActivity.start(activity, 1);
                break;

            case R.id.newFriend:
                NewFriendsApplicationActivity.start(activity);
                break;
        }
    }

    @Override
    protected void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        setRightIcon(R.drawable.icon_add_address);
        findViewById(R.id.newFriend).setOnClickListener(this);
        findViewById(R.id.companyContacts).setOnClickListener(this);
        findViewById(R.id.searchAddress).setOnClickListener(this);

        // Index i in titles labels fragment i, so both lists are filled in the same order.
        titles.add(tabTitles[0]);
        titles.add(tabTitles[1]);
        titles.add(tabTitles[2]);
        fragments.add(new ContactsMenuFragment());
        fragments.add(new FriendsListFragment());
        fragments.add(new MyGroupFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every created page in memory whichever tab is
        // selected.
        viewPager.setOffscreenPageLimit(2);
        DisplayUtils.setTabWidth(tabLayout, DisplayUtils.dp2px(activity, 16));
    }
}
