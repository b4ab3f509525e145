/*
 * Handles the confirm dialog for calling a customer, holding the fragment whose activity is used
 * and the customer whose number is dialed.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

/**
 * 客户拨打电话监听器
 * */
class CustomerCallDialogListener implements ConfirmDialog.ConfirmListener{
    /**
     * Confirm passes the customer's shown telephone to SystemUtils.dialSms. Cancel does nothing.
     */
    final SearchResultFragment owner;
    final Customer customer;
    CustomerCallDialogListener(SearchResultFragment fragment,Customer customer) {owner=fragment;this.customer = customer;}

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The owning fragment's activity is the context for the dial call.
        SystemUtils.dialSms(owner.activity, customer.getShowTelephone());
    }
}
