/*
 * Applies a pick from the customer type menu to CustomerListFragment. The index doubles as the
 * type code: 1 直营, 2 代理 and 3 代理旗下, and 0 means all types. It then relabels the tab at position,
 * clears the list and reloads from page 1 through onRefresh.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class CustomerTypeSelectListener implements SelectorTopView.OnSelectListener {
    final CustomerListFragment fragment;
    final ArrayList options;
    final int position;

    CustomerTypeSelectListener(CustomerListFragment fragment, ArrayList options, int position) {
        this.fragment = fragment;
        this.options = options;
        this.position = position;
    }

    @Override
    public void onSelect(String text, int index) {
        this.fragment.typeIndex = index;
        this.fragment.typeFilter = index;
        this.fragment.filterAdapter.setItemSelected((String) this.options.get(index), this.position);
        this.fragment.customerAdapter.setData(null);
        this.fragment.onRefresh();
    }
}
