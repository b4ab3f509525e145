package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The fragments list is shared with PickerLayout, so getCount follows pages added there once
 * notifyDataSetChanged is called.
 */
public class PickerPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentPosition;
    PickerPagerAdapter(FragmentManager manager, ArrayList<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws if position is outside the shared list.
        return fragments.get(position);
    }

    void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * A page dropped from the list leaves the pager, and each page has its own id, so a new page
     * at a dropped page's index is not given the dropped fragment again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
