/*
 * Customer search screen built on a two-page pager: page 0 shows search history and page 1 shows
 * results. Swiping and the switch animation are turned off, so only code changes the page.
 * search() reads the input box. An empty box goes back to the history page and fires the empty
 * callback. Any text moves to the results page and, if a history callback has been set, the key is
 * stored at the front of the saved customer history before it is passed to that callback.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.callback.StringCallback;
import com.bririvex.yshSalesman.adapter.callback.VoidCallback;
import com.bririvex.yshSalesman.comm.widget.ControlScrollableViewPager;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.contacts.list.CustomerSearchFragment;
import com.bririvex.yshSalesman.contacts.list.SearchHistoryFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 搜索客户页面
 */
public class SearchCustomerActivity extends BaseActivity {

    /**
     * Page indexes follow the order in which initViews adds the fragments: 0 is history, 1 is
     * results.
     */
    ControlScrollableViewPager viewPager;
    EditText searchInput;

    /**
     * Receives each non-empty key after the history is saved; while it is null, search neither
     * saves history nor reports the key.
     */
    private StringCallback historyCallback;
    VoidCallback emptyCallback;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_customer;
    }

    public EditText getSearchView()
    {
        return searchInput;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected String getTitleText() {
        return "搜索";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * Uses viewPager and searchInput without null checks, so initViews must have run first.
     */
    public void search() {
        String key = searchInput.getText().toString();
        if(TextUtils.isEmpty(key))
        {
            viewPager.setCurrentItem(0);
            if(emptyCallback != null)
            {
                emptyCallback.call();
            }
        }
        else
        {
            viewPager.setCurrentItem(1);
            if(historyCallback != null) {
                String history = SystemConstants.getSearchCustomerHistory();
                ArrayList<String> histories;
                if (TextUtils.isEmpty(history)) {
                    histories = new ArrayList<>();
                } else {
                    // The stored history is a JSON array of strings, parsed with the inherited
                    // gson into the type from StringListTypeToken.
                    histories = gson.fromJson(history, new StringListTypeToken(this).getType());
                }
                // drop duplicates of the key and keep the history short
                int index = 0;
                // index counts positions in the stored list, removed ones included, so entries at
                // positions 0 to 10 survive unless they equal the key; with 15 stored entries and
                // no match, 11 remain.
                for (Iterator<String> iterator = histories.iterator(); iterator.hasNext(); ) {
                    String s = iterator.next();
                    if (TextUtils.equals(key, s)) {
                        iterator.remove();
                    } else if (index > 10) {
                        iterator.remove();
                    }
                    index++;
                }
                // Any earlier copy was removed above, so the key appears once and newest first;
                // the 11 kept entries plus the key cap the list at 12.
                histories.add(0, key);
                String json = gson.toJson(histories);
                SystemConstants.setSearchCustomerHistory(json);
                historyCallback.accept(key);
            }
        }
    }

    @Override
    protected void initViews() {
        viewPager = (ControlScrollableViewPager) findViewById(R.id.viewPager);
        searchInput = (EditText) findViewById(R.id.searchInput);
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);
        searchInput.setHint("请输入客户名称、业务员");
        // The order of adds fixes the page indexes that search switches between.
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = new SearchHistoryFragment();
        Fragment fragment2 = new CustomerSearchFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        searchInput.addTextChangedListener(new SearchCustomerTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Passes no extras; the screen only needs the layout and its fragments.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchCustomerActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_and_alpha_in, R.anim.scale_and_alpha_out);
    }

    public void setHistoryCallback(StringCallback historyCallback) {
        this.historyCallback = historyCallback;
    }

    public void setEmptyCallback(VoidCallback emptyCallback) {
        this.emptyCallback = emptyCallback;
    }
}
