/*
 * Turns a picker selection into a TypePickedListener call on the owning customer-type dialog and
 * then closes that dialog.
 */
package com.bririvex.yshSalesman.core.dialog;

import com.bririvex.yshSalesman.comm.widget.LimitlessPickerView.PickerLayout;

class CustomerTypePickerListener implements PickerLayout.OnItemPickedListener {

    final CustomerTypeChooseDialog dialog;
    CustomerTypePickerListener(final CustomerTypeChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemPicked(final int index, final String title) {
        // The picker's index goes through unchanged as the typeId argument, and dismiss runs even
        // when no listener is set.
        if (dialog.listener !=null)
            dialog.listener.onTypePicked(index,title);
        dialog.dismiss();

    }
}
