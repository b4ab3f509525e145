/*
 * Applies a choice from the CustomerListFragment top selector. It records the index and derives
 * scopeType, then marks the chosen label in the filter adapter at the stored position. Finally it
 * empties and redraws the customer list before calling onRefresh.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class SelectorCallback implements SelectorTopView.OnSelectListener {
    final CustomerListFragment fragment;
    final ArrayList<String> items;
    final int position;

    SelectorCallback(CustomerListFragment fragment, ArrayList<String> items, int position) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onSelect(String itemValue, int itemIndex) {
        fragment.scopeIndex = itemIndex;
        // scopeType is 2 only for managers, either when a salesman is set or when item 0 is picked
        // with salesmanId 0; every other case gives 1.
        if (fragment.salesmanId == 0) {
            if (fragment.isManager) {
                if (itemIndex == 0) {
                    fragment.scopeType = 2;
                } else {
                    fragment.scopeType = 1;
                }
            } else {
                fragment.scopeType = 1;
            }
        } else {
            if (fragment.isManager) {
                fragment.scopeType = 2;
            } else {
                fragment.scopeType = 1;
            }
        }
        fragment.filterAdapter.setItemSelected(items.get(itemIndex), position);
        fragment.customerAdapter.setData(null);
        fragment.customerAdapter.notifyDataSetChanged();
        fragment.onRefresh();
    }
}
