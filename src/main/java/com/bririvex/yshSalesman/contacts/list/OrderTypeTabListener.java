/*
 * Turns a tab pick in OrderListFragment2's type selector into the fragment's orderTypeFilter,
 * based on its orderType and hasMyOrders flag. It then marks the tab text as selected in the
 * filter adapter at the stored position, empties the order list and refreshes it.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class OrderTypeTabListener implements SelectorTopView.OnSelectListener {
    final OrderListFragment2 owner;
    final ArrayList items;
    final int position;

    OrderTypeTabListener(OrderListFragment2 f, ArrayList items, int position) {
        this.owner = f;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onSelect(String text, int index) {
        // The index is stored before the mapping, even when no branch below matches and the filter
        // is left unchanged.
        owner.typeFilterIndex = index;
        //根据订单类型和选中的标签设置筛选状态
        if (owner.orderType == 1) {
            if (owner.hasMyOrders) {
                if (index == 0) {
                    owner.orderTypeFilter = 3;
                } else {
                    owner.orderTypeFilter = 5;
                }
            } else {
                owner.orderTypeFilter = 5;
            }
        } else if (owner.orderType == 2) {
            // In both orderType 2 branches, an index past the last handled tab leaves
            // orderTypeFilter at its previous value.
            if (owner.hasMyOrders) {
                if (index == 0) {
                    owner.orderTypeFilter = 1;
                } else if (index == 1) {
                    owner.orderTypeFilter = 2;
                } else if (index == 2) {
                    owner.orderTypeFilter = 3;
                } else if (index == 3) {
                    owner.orderTypeFilter = 4;
                } else if (index == 4) {
                    owner.orderTypeFilter = 5;
                }
            } else {
                if (index == 0) {
                    owner.orderTypeFilter = 1;
                } else if (index == 1) {
                    owner.orderTypeFilter = 4;
                } else if (index == 2) {
                    owner.orderTypeFilter = 5;
                }
            }
        } else if (owner.orderType == 3) {
            if (index == 0) {
                owner.orderTypeFilter = 1;
            } else if (index == 1) {
                owner.orderTypeFilter = 4;
            } else {
                owner.orderTypeFilter = 5;
            }
        } else if (owner.orderType == 4) {
            if (index == 0) {
                owner.orderTypeFilter = 1;
            } else if (index == 1) {
                owner.orderTypeFilter = 4;
            } else {
                owner.orderTypeFilter = 5;
            }
        }
        // index also indexes items, so it must be a valid position there. The list is then refreshed
        // with the new filter.
        owner.filterAdapter.setItemSelected((String) items.get(index), position);
        // The data is cleared and load-more is reset before onRefresh, so results for the new
        // filter start from the beginning instead of being appended.
        owner.orderAdapter.setData(null);
        owner.orderAdapter.resetLoadMore();
        owner.onRefresh();

    }
}
