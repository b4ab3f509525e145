/*
 * Applies a pick from the customer status menu to CustomerListFragment. The index is stored both
 * as the highlighted option and as the status filter, the tab at position shows the picked label,
 * the list is cleared, and onRefresh reloads from page 1. Index 0, 全部状态, gives filter 0.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class CustomerStatusSelectListener implements SelectorTopView.OnSelectListener {
    final CustomerListFragment fragment;
    final ArrayList options;
    final int position;

    CustomerStatusSelectListener(CustomerListFragment fragment, ArrayList options, int position) {
        this.fragment = fragment;
        this.options = options;
        this.position = position;
    }

    @Override
    public void onSelect(String text, int index) {
        this.fragment.statusIndex = index;
        this.fragment.statusFilter = index;
        this.fragment.filterAdapter.setItemSelected((String) this.options.get(index), this.position);
        this.fragment.customerAdapter.setData(null);
        this.fragment.onRefresh();
    }
}
