/*
 * Employee search screen whose second target, departments or groups, is chosen by an int "type"
 * extra. It uses a two-page pager, history on page 0 and results on page 1, with swiping and
 * animation off. search() reads the input. An empty box returns to history and fires the empty
 * callback. Text moves to results and, once a history callback is set, the key is written to the
 * front of the shared search history and handed to that callback. getSearchType exposes the extra
 * read in initViews.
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
import com.bririvex.yshSalesman.contacts.list.SearchHistoryFragment2;
import com.bririvex.yshSalesman.contacts.list.SearchResultFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 搜索员工/部门/群组页面
 */
public class SearchEmployeeOrGroupActivity extends BaseActivity {

    ControlScrollableViewPager viewPager;
    EditText searchInput;

    private StringCallback historyCallback;
    VoidCallback emptyCallback;

    /**
     * Copied from the "type" extra in initViews. 1 selects the name/department hint. Any other
     * value, including the default 0, selects name/group.
     */
    private int searchType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_customer;
    }

    public EditText getSearchView() {
        return searchInput;
    }

    public int getSearchType() {
        return searchType;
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
     * Needs initViews to have run, since viewPager and searchInput are used unchecked.
     */
    public void search() {
        String key = searchInput.getText().toString();
        if (TextUtils.isEmpty(key)) {
            viewPager.setCurrentItem(0);
            if (emptyCallback != null) {
                emptyCallback.call();
            }
        } else {
            viewPager.setCurrentItem(1);
            if (historyCallback != null) {
                // One history store is used whatever searchType is, so department and group
                // searches share the same list.
                String history = SystemConstants.getSearchHistory();
                ArrayList<String> histories;
                if (TextUtils.isEmpty(history)) {
                    histories = new ArrayList<>();
                } else {
                    // Parses the saved JSON string array with the inherited gson, using the list
                    // type from SearchEmployeeOrGroupTypeToken.
                    histories = gson.fromJson(history, new SearchEmployeeOrGroupTypeToken(this).getType());
                }
                // drop duplicates of the key and keep the history short
                int index = 0;
                // index advances for every stored entry, removed or not, so only original
                // positions 0 to 10 can survive. Example: 14 stored entries with the key at
                // position 2 leave 10, and the key added below makes 11.
                for (Iterator<String> iterator = histories.iterator(); iterator.hasNext(); ) {
                    String s = iterator.next();
                    if (TextUtils.equals(key, s)) {
                        iterator.remove();
                    } else if (index > 10) {
                        iterator.remove();
                    }
                    index++;
                }
                // Inserting at 0 keeps the latest search first and, because matches were removed,
                // free of duplicates.
                histories.add(0, key);
                String json = gson.toJson(histories);
                SystemConstants.setSearchHistory(json);
                historyCallback.accept(key);
            }
        }
    }

    @Override
    protected void initViews() {
        // Read before the hint is chosen below, because the hint depends on it.
        searchType = getIntent().getIntExtra("type", 0);
        viewPager = (ControlScrollableViewPager) findViewById(R.id.viewPager);
        searchInput = (EditText) findViewById(R.id.searchInput);
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);
        if (searchType == 1) {
            searchInput.setHint("请输入姓名/部门");
        } else {
            searchInput.setHint("请输入姓名/群组");
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = new SearchHistoryFragment2();
        Fragment fragment2 = new SearchResultFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        searchInput.addTextChangedListener(new SearchEmployeeTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
    }

    /**
     * type is stored as the "type" extra that initViews reads back into searchType.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, SearchEmployeeOrGroupActivity.class);
        intent.putExtra("type", type);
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
