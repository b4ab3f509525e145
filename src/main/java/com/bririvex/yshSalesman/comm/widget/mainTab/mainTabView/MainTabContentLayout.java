/*
 * Stacks a content ViewPager of fragments above a one-pixel divider and a fixed-height tab bar,
 * and keeps the two in step. A tab click goes through MainTabAdapter and TabSelectBridge to
 * setCurrentItem. The page selection then comes back through ContentPageChangeListener to
 * setCusPosition, which moves the highlight. Callers must call setFragmentManager before
 * setMainTabCellArrayList; the second call fills the fragment list and the tab data in the same
 * order, so index i of the pager matches index i of the bar.
 */
package com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.ControlScrollableViewPager;
import com.bririvex.yshSalesman.comm.widget.tabfragment.TabEntry;
import com.bririvex.yshSalesman.comm.widget.tabfragment.TabEntry.TabInfo;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 功能：上方为不可滑动的ViewPager，下方为标签栏
 */
public class MainTabContentLayout extends LinearLayout {
    public MainTabContentLayout(Context context) {
        this(context, null);
    }

    private FragmentManager fragmentManager;
    private ArrayList<TabEntry> mainTabCells = new ArrayList<>();

    public MainTabContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Package-private so TabSelectBridge can switch pages.
     */
    ControlScrollableViewPager viewPager;
    private RecyclerView tabRecycler;
    /**
     * cellData is shared with tabAdapter from construction, and fragments is shared with the pager
     * adapter once that adapter is made, so filling these lists is what both adapters show.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<TabInfo> cellData = new ArrayList<>();
    private MainTabAdapter tabAdapter;

    public MainTabContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        this.setOrientation(LinearLayout.VERTICAL);
        // Children are added in this order, so the vertical layout runs pager, divider, tab bar
        // from top to bottom.
        initViewPager();
        initDivider();
        initTabRecycler();
    }

    private void initTabRecycler() {
        tabRecycler = new RecyclerView(getContext());
        addView(tabRecycler);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabRecycler.getLayoutParams();
        // The bar's 55dp height is also the size each cell root copies in
        // MainTabAdapter.onCreateViewHolder.
        layoutParams.height = DisplayUtils.dp2px(getContext(), 55.0F);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tabRecycler.setLayoutParams(layoutParams);
        tabRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabRecycler.setBackgroundResource(R.color.colorWhite);
        tabAdapter = new MainTabAdapter(getContext(), cellData);
        tabRecycler.setAdapter(tabAdapter);
        bindTabListener();
    }

    private void bindTabListener() {
        if (tabAdapter != null) {
            tabAdapter.setOnCellClickListener(new TabSelectBridge(this));
        }
    }

    private void initDivider() {
        View line = new View(getContext());
        addView(line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.height = 1;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorLine));
    }

    private void initViewPager() {
        viewPager = new ControlScrollableViewPager(getContext());
        // A unique id is needed because FragmentPagerAdapter adds its fragments into the container
        // by that id.
        viewPager.setId(View.generateViewId());
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);
        addView(viewPager);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.weight = 1;
        // Zero height with weight 1 lets the pager take all the height left after the 1px divider
        // and the 55dp bar.
        layoutParams.height = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewPager.setLayoutParams(layoutParams);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initPageListener();
    }

    private void initPageListener() {
        viewPager.addOnPageChangeListener(new ContentPageChangeListener(this));
    }

    /**
     * Called on page selection; it only updates the highlight and does not move the pager.
     */
    final void setCusPosition(int position) {
        if (tabAdapter != null) {
            tabAdapter.setCheckedPosition(position);
        }
    }

    public void setFragmentManager(FragmentManager fm) {
        if (fm != null) {
            fragmentManager = fm;
        }
    }

    /**
     * A null argument reuses the list stored earlier.
     */
    public void setMainTabCellArrayList(ArrayList<TabEntry> mainTabCells) {
        if (mainTabCells != null) {
            this.mainTabCells = mainTabCells;
        }
        if (fragmentManager != null) {
            for (int i = 0; i < this.mainTabCells.size(); i++) {
                // Fragments and tab info are appended in the same loop, so the two lists stay
                // index-aligned.
                fragments.add(this.mainTabCells.get(i).getFragment());
                cellData.add(this.mainTabCells.get(i).getInfo());
            }
            MainTabPagerAdapter pagerAdapter = new MainTabPagerAdapter(fragmentManager, fragments);
            viewPager.setAdapter(pagerAdapter);
            // Keeps the other pages alive. With 4 tabs the limit is 3, so switching tabs tears
            // down no fragment view. ViewPager treats any value under 1 as 1.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            // One span per tab puts all cells in a single row of equal width. An empty list gives
            // a span count of 0, which GridLayoutManager rejects with an exception.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), cellData.size());
            tabRecycler.setLayoutManager(gridLayoutManager);
            // cellData already belongs to tabAdapter, so only a refresh is needed.
            tabAdapter.notifyDataSetChanged();
        } else {
            throw new IllegalStateException("你要先调setFragmentManager()之后再调setMainTabCellArrayList()。");
        }
    }
}
