/*
 * Shows a static about page: the base activity inflates activity_about_us with the title "关于我们"
 * and a non-transparent status bar. Clicks and view setup do nothing here.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.View;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getTitleText() {
        return "关于我们";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
