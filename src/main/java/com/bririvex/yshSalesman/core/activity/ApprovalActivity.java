/*
 * Shows two approval list fragments in a ViewPager under a pair of pill-shaped tabs. A tab tap
 * only moves the pager, and onPageSelected restyles the tabs, so the highlight always follows the
 * page shown, whether it was reached by a tap or by a swipe. Two shared GradientDrawable objects
 * supply the white normal background and the primary-colour selected one.
 */
package com.bririvex.yshSalesman.core.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bririvex.yshSalesman.contacts.list.ApprovalListFragment;
import com.bririvex.yshSalesman.contacts.list.ApprovalListFragment2;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ApprovalActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private TextView leftTab;
    private TextView rightTab;
    private ViewPager pager;

    private GradientDrawable normalBackground;
    private GradientDrawable selectedBackground;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_approval;
    }

    @Override
    protected void initViews() {
        leftTab=findViewById(R.id.tv_tab1);
        rightTab=findViewById(R.id.tv_tab2);
        pager=findViewById(R.id.pager);

        // Corner radius 60 is in pixels, which gives a pill shape on tabs shorter than 120 pixels.
        normalBackground=new GradientDrawable();
        normalBackground.setColor(0xffffffff);
        normalBackground.setUseLevel(false);
        normalBackground.setShape(GradientDrawable.RECTANGLE);
        normalBackground.setCornerRadius(60);

        selectedBackground=new GradientDrawable();
        selectedBackground.setColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        selectedBackground.setUseLevel(false);
        selectedBackground.setShape(GradientDrawable.RECTANGLE);
        selectedBackground.setCornerRadius(60);

        // The list order fixes the indexes: page 0 belongs to the left tab and page 1 to the right
        // tab.
        ArrayList<Fragment> fragmentList=new ArrayList<>();

        fragmentList.add(new ApprovalListFragment());
        fragmentList.add(new ApprovalListFragment2());

        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),fragmentList));
        pager.addOnPageChangeListener(this);

        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);

        // These initial styles match page 0, because onPageSelected is not called for the first
        // page shown.
        leftTab.setTextColor(Color.WHITE);
        leftTab.setBackground(selectedBackground);

        rightTab.setTextColor(ContextCompat.getColor(activity,R.color.colorTextPrimary));
        rightTab.setBackground(normalBackground);
    }

    @Override
    protected String getTitleText() {
        return "审批";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Tapping the tab of the page already shown returns early and changes nothing.
        switch (view.getId()){
            case R.id.tv_tab1:
                if (pager.getCurrentItem()==0){
                    return;
                }else {
                    pager.setCurrentItem(0);
                }
                break;
            case R.id.tv_tab2:
                if (pager.getCurrentItem()==1){
                    return;
                }else {
                    pager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, so any nonzero position means the right tab.
        if (position==0){
            leftTab.setTextColor(Color.WHITE);
            leftTab.setBackground(selectedBackground);
            rightTab.setTextColor(ContextCompat.getColor(activity,R.color.colorTextPrimary));
            rightTab.setBackground(normalBackground);
        }else {
            leftTab.setTextColor(ContextCompat.getColor(activity,R.color.colorTextPrimary));
            leftTab.setBackground(normalBackground);
            rightTab.setTextColor(Color.WHITE);
            rightTab.setBackground(selectedBackground);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
