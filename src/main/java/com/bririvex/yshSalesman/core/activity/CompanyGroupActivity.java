/*
 * Shows a department directory on a two-page pager that the user cannot swipe. Page 0 is the
 * department list and page 1 is the group search result. applySearch shows page 0 while the search
 * text is empty. Otherwise it shows page 1 and passes the text to the one keyword listener
 * registered through setKeywordListener, if any.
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
import com.bririvex.yshSalesman.contacts.list.CompanyGroupListFragment;
import com.bririvex.yshSalesman.contacts.list.DeptListFragment;

import java.util.ArrayList;

public class CompanyGroupActivity extends BaseActivity {

    private ControlScrollableViewPager viewPager;
    private EditText searchEdit;

    private CompanyGroupKeywordListener keywordListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_job;
    }

    @Override
    protected String getTitleText() {
        return "部门通讯录";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        viewPager = findViewById(R.id.viewpager);
        searchEdit = findViewById(R.id.et_search);

        // With swiping and switch animation off, page changes come only from code such as
        // applySearch.
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);

        searchEdit.setHint("请输入部门");

        // The order matters: applySearch relies on index 0 being the department list and index 1
        // being the group list.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new DeptListFragment());
        fragments.add(new CompanyGroupListFragment());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        searchEdit.addTextChangedListener(new CompanyGroupTextWatcher(this));
        searchEdit.setOnEditorActionListener(new CompanyGroupEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CompanyGroupActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    /**
     * Any non-empty text counts, including spaces, so " " still opens page 1 with that keyword.
     */
    final void applySearch() {
        String key = searchEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
            // With no listener set, the keyword is dropped and only the page changes.
            if (keywordListener != null) {
                keywordListener.onKeywordChanged(key);
            }
        }
    }

    public interface CompanyGroupKeywordListener {
        void onKeywordChanged(String keyword);
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setKeywordListener(CompanyGroupKeywordListener keywordListener) {
        this.keywordListener = keywordListener;
    }
}
