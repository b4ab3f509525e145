/*
 * Feeds a pager with one ImagePreviewFragment per string key, built on demand from the key at that
 * position. FragmentStatePagerAdapter may destroy and recreate pages, so each page is rebuilt from
 * its key. A null key list yields zero pages.
 */
package com.bririvex.yshSalesman.order.list;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bririvex.yshSalesman.contacts.list.ImagePreviewFragment;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> fragmentKeys;

    public OrderPagerAdapter(FragmentManager fm, ArrayList<String> fragmentKeys) {
        super(fm);
        this.fragmentKeys = fragmentKeys;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePreviewFragment.newInstance(this.fragmentKeys.get(position));
    }

    @Override
    public int getCount() {
        return this.fragmentKeys == null ? 0 : this.fragmentKeys.size();
    }
}
