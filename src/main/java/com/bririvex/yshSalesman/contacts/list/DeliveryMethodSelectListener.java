/*
 * Records a delivery-method choice from a ChooseDialog on the owning CreateOrderFragment: the
 * chosen index, that entry's dict id and its displayed name.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

class DeliveryMethodSelectListener implements ChooseDialog.ItemSelectListener {
    final CreateOrderFragment owner;

    DeliveryMethodSelectListener(CreateOrderFragment owner) { this.owner = owner; }

    @Override
    public void onItemSelected(int which) {
        // which must be a valid index into getDeliveryMethodList(), which is read twice.
        owner.deliveryMethodIndex = which;
        owner.deliveryMethodId = owner.basicsData.getDeliveryMethodList().get(which).getDictId();
        owner.deliveryNameText.setText(String.valueOf(owner.basicsData.getDeliveryMethodList().get(which).getName()));
    }
}
