/*
 * Handles a pick in the payment-status filter of OrderListFragment2: stores it as the payment
 * status sent with the search, then clears the list and reloads from page one.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class PaymentStatusFilterListener implements SelectorTopView.OnSelectListener {
    final OrderListFragment2 fragment;
    final ArrayList items;
    final int filterType;

    PaymentStatusFilterListener(OrderListFragment2 fragment, ArrayList items, int filterType) {
        this.fragment = fragment;
        this.items = items;
        this.filterType = filterType;
    }

    @Override
    public void onSelect(String label, int index) {
        fragment.paymentFilterIndex = index;
        if (index == 0) {
            fragment.paymentStatus = -1;
        } else {
            // Row 0 (all records) sends -1; other rows shift down by one, so 未付款 is 0, 部分付款 1 and
            // 已付款 2.
            fragment.paymentStatus = index - 1;
        }
        fragment.filterAdapter.setItemSelected((String) items.get(index), filterType);
        fragment.orderAdapter.setData(null);
        fragment.orderAdapter.resetLoadMore();
        fragment.onRefresh();
    }
}
