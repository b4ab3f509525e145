/*
 * Handles a pick in the order-status filter of OrderListFragment2: maps it to a status key, marks
 * the filter tab, clears the list and reloads from page one.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class OrderStatusFilterListener implements SelectorTopView.OnSelectListener {
    final OrderListFragment2 fragment;
    final ArrayList items;
    final int filterType;

    OrderStatusFilterListener(OrderListFragment2 fragment, ArrayList items, int filterType) {
        this.fragment = fragment;
        this.items = items;
        this.filterType = filterType;
    }

    @Override
    public void onSelect(String label, int index) {
        fragment.statusFilterIndex = index;
        // Row 0 is the prepended "全部状态" entry, so it means no status filter (-1); row 2 maps to
        // orderStatusList element 1.
        if (index == 0) {
            fragment.statusKey = -1;
        } else {
            fragment.statusKey = fragment.orderStatusList.get(index - 1).getKey();
        }
        fragment.filterAdapter.setItemSelected((String) items.get(index), filterType);
        fragment.orderAdapter.setData(null);
        fragment.orderAdapter.resetLoadMore();
        fragment.onRefresh();
    }
}
