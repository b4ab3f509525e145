/*
 * Receives the id and name chosen in a CustomerTypeChooseDialog and writes them into
 * CreateCustomerFragment.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.dialog.CustomerTypeChooseDialog;

class TextPickerCallback implements CustomerTypeChooseDialog.TypePickedListener {
    final CreateCustomerFragment owner;

    TextPickerCallback(CreateCustomerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTypePicked(int id, String name) {
        // The id is kept for later use, and the name is only shown in customerCategoryText.
        owner.customerCategoryId = id;
        owner.customerCategoryText.setText(name);
    }
}
