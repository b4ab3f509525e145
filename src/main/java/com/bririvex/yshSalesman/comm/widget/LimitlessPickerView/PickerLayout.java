/*
 * A cascading picker: a tab strip over a ViewPager in which each page lists the items whose pId
 * equals the id picked on the page before. setPickerModelArrayList supplies the flat list and
 * shows the first page, which holds the items with pId 0, the initial selectedId. A pick travels
 * through PickerItemClickListener, PickerFragmentBridge and PickerLayoutBridge back to this
 * layout, which drops later pages and adds the picked item's children, or calls
 * OnItemPickedListener when there are none. setFragmentManager must run before
 * setPickerModelArrayList, since it creates the pager adapter that addPickerLevel uses.
 */
package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class PickerLayout extends LinearLayout {
    private ViewPager viewPager;
    private PickerPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * The same list object is held by PickerPagerAdapter, so any change here, followed by
     * notifyDataSetChanged, changes the pager's pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Items of every level in one flat list, linked by each item's pId to its parent's id.
     */
    private ArrayList<PickerModel> pickerModels = new ArrayList<>();
    private FragmentManager fragmentManager;

    public interface OnItemPickedListener {
        void onItemPicked(int id, String content);
    }

    private OnItemPickedListener onItemPickedListener;

    public PickerLayout(Context context) {
        this(context, null);
    }

    private void initViewPager() {
        viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter refuses a pager that has no id and uses the id in its fragment
        // tags, so an id is generated here.
        viewPager.setId(View.generateViewId());
        addView(viewPager);

        // addView gave the pager LinearLayout default params, so the cast holds. A height of 0
        // with weight 1 makes the pager fill the space left under the 40dp tab strip and the 1px
        // divider.
        LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        layoutParams.weight = 1;
        viewPager.setLayoutParams(layoutParams);

        FixedDurationScroller scroller = new FixedDurationScroller(getContext());
        // With the fixed-duration scroller, page changes such as the jump to a newly added page
        // animate over 600 ms.
        scroller.replaceViewPagerScroller(viewPager);
    }

    private void initLayout() {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        // The call order sets the child order from top to bottom: tabs, then the divider, then the
        // pager.
        initTabLayout();
        initDivider();
        initViewPager();
    }

    private void initDivider() {
        View divider = new View(getContext());
        addView(divider);

        LayoutParams layoutParams = (LayoutParams) divider.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = 1;
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
    }

    private void initTabLayout() {
        tabLayout = new TabLayout(getContext());
        addView(tabLayout);
        LayoutParams layoutParams = (LayoutParams) tabLayout.getLayoutParams();
        layoutParams.height = DisplayUtils.dp2px(getContext(), 40);
        layoutParams.width = LayoutParams.MATCH_PARENT;
        tabLayout.setLayoutParams(layoutParams);

        // Scrollable mode lets many levels sit in one row of tabs without squeezing them.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorHeight(DisplayUtils.dp2px(getContext(), 1));

        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.colorTextPrimary), ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }


    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
        pagerAdapter = new PickerPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes the tab strip rebuild its tabs each time the adapter reports a
        // change; addPickerLevel relies on this when it reads the new last tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setOnItemPickedListener(OnItemPickedListener listener) {
        this.onItemPickedListener = listener;
    }

    public void setPickerModelArrayList(ArrayList<PickerModel> pickerModels) {
        this.pickerModels = pickerModels;
        // An empty list shows no page and reports nothing.
        if (!this.pickerModels.isEmpty())
        addPickerLevel();
    }

    public PickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Id and text of the last picked item. The initial 0 makes the first page list the items whose
     * pId is 0.
     */
    int selectedId;
    String selectedContent;

    /**
     * Drops the pages after the given one.
     */
    final void dropPickerLevelsAfter(int position) {
        // Example: with pages 0 to 2 and a pick on page 0, 3 > 1, so pages 1 and 2 are removed and
        // one page remains. A pick on the last page removes nothing.
        if (fragments.size() > position + 1) {
            fragments.subList(position + 1, fragments.size()).clear();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a page with the children of the selected item, or reports the pick
     * when the selected item has no children.
     */
    final void addPickerLevel() {
        ArrayList<PickerModel> currentNeedPickerModelArrayList = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The scan keeps the children in the order they have in the flat list.
        for (int i = 0; i < pickerModels.size(); i++) {
            PickerModel pickerModel = pickerModels.get(i);
            if (pickerModel.getpId() == selectedId) {
                currentNeedPickerModelArrayList.add(pickerModel);
            }
        }

        // No children means the pick was a leaf: the id and text are reported and no page is
        // added.
        if (currentNeedPickerModelArrayList.isEmpty()) {
            if (onItemPickedListener != null) {
                onItemPickedListener.onItemPicked(selectedId, selectedContent);
            }
        } else {
            PickerFragment pickerFragment = new PickerFragment();
            bundle.putSerializable("currentNeedPickerModelArrayList", currentNeedPickerModelArrayList);
            pickerFragment.setArguments(bundle);
            pickerFragment.setOnPickedListener(new PickerLayoutBridge(this));
            fragments.add(pickerFragment);
            // The page stores its own index so its picks come back with it, and
            // dropPickerLevelsAfter uses that index.
            pickerFragment.setPosition(fragments.size() - 1);
            pagerAdapter.setCurrentPosition(fragments.size());
            pagerAdapter.notifyDataSetChanged();
            // The tab for the new page exists only after notifyDataSetChanged has rebuilt the
            // tabs, and the adapter supplies no title, so a placeholder title is set here.
            tabLayout.getTabAt(fragments.size() - 1).setText("请选择");
            viewPager.setCurrentItem(fragments.size() - 1);
        }
    }
}
