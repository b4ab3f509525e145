/*
 * Serves prebuilt fragments to the content ViewPager by index. The list is held by reference, so
 * the count follows its current size. FragmentPagerAdapter calls getItem only for a position whose
 * fragment is not already in the FragmentManager.
 */
package com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 功能：内容区ViewPager的Fragment适配器
 */
public class MainTabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    MainTabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
