/*
 * Stores the chosen pay type on the owning CreateOrderFragment: its index, its dict id and the
 * name shown in payTypeText.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

class PayTypeSelectListener implements ChooseDialog.ItemSelectListener {
    final CreateOrderFragment owner;

    PayTypeSelectListener(CreateOrderFragment owner) { this.owner = owner; }

    @Override
    public void onItemSelected(int which) {
        // which must lie within getPayTypeList(), which is read twice.
        owner.payTypeIndex = which;
        owner.payTypeId = owner.basicsData.getPayTypeList().get(which).getDictId();
        owner.payTypeText.setText(owner.basicsData.getPayTypeList().get(which).getName());
    }
}
