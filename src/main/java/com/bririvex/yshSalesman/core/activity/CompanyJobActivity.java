/*
 * Shows the job-title screen as a two-page pager that cannot be swiped. JobListFragment sits at
 * index 0 and CompanyJobFragment at index 1. applySearch shows index 0 when the search text is
 * empty. Otherwise it shows index 1 and sends the text to the single listener registered through
 * setKeywordListener, if one is set.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.widget.ControlScrollableViewPager;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.contacts.list.CompanyJobFragment;
import com.bririvex.yshSalesman.contacts.list.JobListFragment;

import java.util.ArrayList;

public class CompanyJobActivity extends BaseActivity {

    private ControlScrollableViewPager viewPager;
    private EditText searchEdit;

    private CompanyJobKeywordListener keywordListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_job;
    }

    @Override
    protected String getTitleText() {
        return "职务";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        viewPager = findViewById(R.id.viewpager);
        searchEdit = findViewById(R.id.et_search);

        // Turning off swiping and the switch animation leaves page changes to applySearch.
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);

        searchEdit.setHint("请输入职务");

        // applySearch depends on these indexes, so reordering the fragments swaps which page
        // appears for empty and non-empty searches.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new JobListFragment());
        fragments.add(new CompanyJobFragment());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        searchEdit.addTextChangedListener(new CompanyJobTextWatcher(this));
        searchEdit.setOnEditorActionListener(new CompanyJobEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CompanyJobActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    /**
     * The text is not trimmed, so input made only of spaces still switches to index 1 and is
     * passed on.
     */
    final void applySearch() {
        String key = searchEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
            // When no listener is registered, the keyword is discarded and only the visible page
            // changes.
            if (keywordListener != null) {
                keywordListener.onKeywordChanged(key);
            }
        }
    }

    public interface CompanyJobKeywordListener {
        void onKeywordChanged(String keyword);
    }

    /**
     * Holds a single listener, and each call overwrites the previous one.
     */
    public void setKeywordListener(CompanyJobKeywordListener keywordListener) {
        this.keywordListener = keywordListener;
    }
}
