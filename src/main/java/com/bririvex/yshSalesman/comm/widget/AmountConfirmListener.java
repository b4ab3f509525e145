/*
 * Applies the number typed into the amount dialog to the picker. The value is capped at the
 * picker's maxAmount, with a toast when the cap applies, then reported to the picker's listener
 * and shown.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.bririvex.yshSalesman.comm.util.ToastUtils;

class AmountConfirmListener implements DialogInterface.OnClickListener {
    final AmountClickListener owner;
    final EditText input;

    AmountConfirmListener(AmountClickListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty field leaves the picker untouched, and the dialog still closes because
        // AlertDialog buttons dismiss by default.
        if (TextUtils.isEmpty(this.input.getText())) {
        } else {
            int amount = Integer.parseInt(this.input.getText().toString());
            // clamp the entered amount to the available stock
            if (amount > this.owner.picker.maxAmount) {
                ToastUtils.newInstance().showToast(this.owner.picker.getContext(), "库存不足 不能在增加了");
                this.owner.picker.amount = this.owner.picker.maxAmount;
            } else {
                this.owner.picker.amount = amount;
            }

            if (this.owner.picker.listener != null) {
                // The listener always sees the amount after capping: an entry of 12 with maxAmount
                // 10 reports 10. The decrease button and the true flag are passed through as they
                // are.
                this.owner.picker.listener.onAmountChanged(this.owner.picker.amount, this.owner.picker.decreaseButton, true);
            }

            this.owner.picker.refreshAmountText();
        }
    }
}
