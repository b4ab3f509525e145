package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

/**
 * Item 监听类
 */
class ItemClickListener implements View.OnClickListener{

    /**
     * 下标
     */
    final int position;

    final ChooseDialog.ChooseAdapter owner;

    ItemClickListener(ChooseDialog.ChooseAdapter owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is created. With no listener set, a click does
        // nothing and dismiss() is skipped.
        if (owner.chooseDialog.listener != null) {
            owner.chooseDialog.listener.onItemSelected(position);
            owner.chooseDialog.dismiss();
        }
    }
}
