/*
 * Handles a pick in CreateCustomerFragment's message-source chooser by storing the chosen index,
 * that source's item id and its label in the owner's fields and text view.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.CreateCustomerBaseData;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

import java.util.ArrayList;

class ItemResourcePickerCallback implements ChooseDialog.ItemSelectListener {
    final CreateCustomerFragment owner;
    /**
     * Must stay parallel to resourceNames, because a single position indexes both.
     */
    final ArrayList resources;
    final ArrayList resourceNames;

    ItemResourcePickerCallback(CreateCustomerFragment owner, ArrayList resources, ArrayList resourceNames) {
        this.owner = owner;
        this.resources = resources;
        this.resourceNames = resourceNames;
    }

    @Override
    public void onItemSelected(int pos) {
        owner.msgSourcePos = pos;
        // The id comes from getItemId on the bean at the stored position, not from the label.
        owner.msgSourceId = ((CreateCustomerBaseData.MsgResuorceListBean) resources.get(owner.msgSourcePos)).getItemId();
        owner.msgSourceText.setText((CharSequence) resourceNames.get(owner.msgSourcePos));
    }
}
