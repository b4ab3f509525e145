/*
 * Handles a pick in MyCustomerActivity's customer-status dropdown: it stores the index as both the
 * selected index and the customerStatus filter, relabels the chip, then refreshes the list.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class CustomerStatusSelectListener implements SelectorTopView.OnSelectListener {
     final MyCustomerActivity activity;
     final int position;
     final ArrayList statusList;

    CustomerStatusSelectListener(MyCustomerActivity myCustomerActivity, int position, ArrayList statusList) {
        this.activity = myCustomerActivity;
        this.position = position;
        this.statusList = statusList;
    }

    @Override
    public void onSelect(String text, int index) {
        this.activity.statusSelectedIndex = index;
        this.activity.customerStatus = index;
        // Index 0 puts back the chip's title 客户状态 (customer status); any other index shows that
        // entry of statusList, not the text argument.
        if (index == 0) {
            this.activity.selectorAdapter.setItemState("客户状态", this.position, index);
        } else {
            this.activity.selectorAdapter.setItemState((String) this.statusList.get(index), this.position, index);
        }
        this.activity.onRefresh();
    }
}
