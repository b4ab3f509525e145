/*
 * Handles a pick in MyCustomerActivity's customer-type dropdown: it stores the index as both the
 * selected index and the customerType filter, relabels the chip, then refreshes the list.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class CustomerTypeSelectListener implements SelectorTopView.OnSelectListener {
    final MyCustomerActivity activity;
    final int position;
    final ArrayList typeList;

    CustomerTypeSelectListener(MyCustomerActivity myCustomerActivity, int position, ArrayList typeList) {
        this.activity = myCustomerActivity;
        this.position = position;
        this.typeList = typeList;
    }

    @Override
    public void onSelect(String text, int index) {
        this.activity.typeSelectedIndex = index;
        this.activity.customerType = index;
        // Index 0 puts back the label 全部客户 (all customers); any other index shows that entry of
        // typeList, not the text argument.
        if (index == 0) {
            this.activity.selectorAdapter.setItemState("全部客户", this.position, index);
        } else {
            this.activity.selectorAdapter.setItemState((String) this.typeList.get(index), this.position, index);
        }
        this.activity.onRefresh();
    }
}
