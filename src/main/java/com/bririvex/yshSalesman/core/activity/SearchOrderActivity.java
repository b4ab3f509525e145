/*
 * Order search screen where an int "type" extra decides which history store is used: 2 for sale
 * orders, 1 for contract orders. The pager holds a history fragment on page 0 and a results
 * fragment on page 1, and both get the same type in their arguments. search() switches pages on
 * empty or non-empty input. For non-empty input with a history callback set, it loads the matching
 * store, drops matches and old entries, prepends the key, saves it back and reports the key.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.bririvex.yshSalesman.contacts.list.OrderHistoryFragment;
import com.bririvex.yshSalesman.contacts.list.SearchOrderFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 搜索订单页面
 */
public class SearchOrderActivity extends BaseActivity {

    ControlScrollableViewPager viewPager;
    EditText searchInput;

    private StringCallback historyCallback;
    VoidCallback emptyCallback;

    /**
     * Set from the "type" extra in initViews, defaulting to 0. Values other than 1 and 2 select no
     * history store.
     */
    private int orderType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_customer;
    }

    public EditText getSearchView() {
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
     * Relies on initViews having assigned viewPager and searchInput.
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
                // Stays null when orderType is neither 1 nor 2, which leads to the empty list
                // below.
                String history = null;
                if (orderType == 2) {
                    history = SystemConstants.getSearchSaleOrderHistory();
                } else if (orderType == 1) {
                    history = SystemConstants.getSearchContractOrderHistory();
                }
                ArrayList<String> histories;
                if (TextUtils.isEmpty(history)) {
                    histories = new ArrayList<>();
                } else {
                    // Parses the stored JSON string array with the inherited gson, using the list
                    // type from StringListTypeToken2.
                    histories = gson.fromJson(history, new StringListTypeToken2(this).getType());
                }
                // drop duplicates of the key and keep the history short
                int index = 0;
                // Positions are counted on the stored list including removed entries, so positions
                // 11 and up are dropped. With 13 stored entries and no match, 11 remain, and the
                // key makes 12.
                for (Iterator<String> iterator = histories.iterator(); iterator.hasNext(); ) {
                    String s = iterator.next();
                    if (TextUtils.equals(key, s)) {
                        iterator.remove();
                    } else if (index > 10) {
                        iterator.remove();
                    }
                    index++;
                }
                histories.add(0, key);
                String json = gson.toJson(histories);
                // Uses the same orderType test as the read above, so each order kind reads and
                // writes its own store. For other values nothing is saved, but the key is still
                // reported below.
                if (orderType == 2) {
                    SystemConstants.setSearchSaleOrderHistory(json);
                } else if (orderType == 1) {
                    SystemConstants.setSearchContractOrderHistory(json);
                }
                historyCallback.accept(key);
            }
        }
    }

    @Override
    protected void initViews() {
        orderType = getIntent().getIntExtra("type", 0);
        viewPager = (ControlScrollableViewPager) findViewById(R.id.viewPager);
        searchInput = (EditText) findViewById(R.id.searchInput);
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);
        searchInput.setHint("请输入业务员、订单编号、客户名称");
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = new OrderHistoryFragment();
        Fragment fragment2 = new SearchOrderFragment();
        // One Bundle is shared by both fragments, so each gets the same "type" value.
        Bundle args = new Bundle();
        args.putInt("type", orderType);
        fragment1.setArguments(args);
        fragment2.setArguments(args);
        fragments.add(fragment1);
        fragments.add(fragment2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        searchInput.addTextChangedListener(new SearchOrderSearchWatcher(this));
        searchInput.setOnEditorActionListener(new SearchOrderEditorActionListener(this));
    }

    /**
     * type becomes the "type" extra. The code handles 1 and 2 specially, both for history and for
     * what the fragments receive.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, SearchOrderActivity.class);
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
