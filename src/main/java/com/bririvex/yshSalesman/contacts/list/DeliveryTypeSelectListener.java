/*
 * Stores the chosen delivery type on the owning CreateOrderFragment: its index, its dict id in
 * distributionTypeId, and its name in deliveryTypeText.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

class DeliveryTypeSelectListener implements ChooseDialog.ItemSelectListener {
    final CreateOrderFragment owner;

    DeliveryTypeSelectListener(CreateOrderFragment owner) { this.owner = owner; }

    @Override
    public void onItemSelected(int which) {
        // which must be a valid index into getDeliveryTypeList().
        owner.deliveryTypeIndex = which;
        owner.distributionTypeId = owner.basicsData.getDeliveryTypeList().get(which).getDictId();
        owner.deliveryTypeText.setText(owner.basicsData.getDeliveryTypeList().get(which).getName());
    }
}
