/*
 * Routes taps on WorkTableFragment's quick menu to new-order or new-customer screens and restores
 * the banner's close view when the menu is cancelled.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;

import com.bririvex.yshSalesman.comm.widget.SimpleMenuView;
import com.bririvex.yshSalesman.core.activity.CustomerManagementActivity;
import com.bririvex.yshSalesman.core.activity.OrderManagementActivity;

class MenuClickListener implements SimpleMenuView.OnItemClickListener {
    final WorkTableFragment owner;

    MenuClickListener(WorkTableFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position 1 starts a new sales order, position 2 opens new-customer creation, and every
        // other position does nothing.
        if (position != 1) {
            if (position == 2) {
                CustomerManagementActivity.openNewCustomer(owner.activity);
            }
        } else {
            OrderManagementActivity.startNewSalesOrder(owner.activity);
        }
    }

    @Override
    public void onCancel(View v) {
        // Makes the owner's bannerClose visible again once the menu is dismissed.
        owner.bannerClose.setVisibility(View.VISIBLE);
    }
}
