package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

/**
 * Applies a pick from the customer-status selector to tab position, then reloads.
 */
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
    public void onSelect(String str, int i) {
        this.activity.statusSelectedIndex = i;
        this.activity.customerStatus = i;
        // Index 0 puts back the "客户状态" heading on the tab. Other picks show the chosen list entry.
        if (i == 0) {
            this.activity.selectorAdapter.setItemState("客户状态", this.position, i);
        } else {
            this.activity.selectorAdapter.setItemState((String) this.statusList.get(i), this.position, i);
        }
        this.activity.onRefresh();
    }
}
