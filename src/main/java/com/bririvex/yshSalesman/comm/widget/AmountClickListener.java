/*
 * Handles a tap on the amount picker by opening a dialog with one integer-filtered text field. Its
 * positive button passes that field to AmountConfirmListener, which writes the entered value back
 * into the picker.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bririvex.yshSalesman.comm.util.IntInputFilter;

class AmountClickListener implements View.OnClickListener {
    final AmountPickerView picker;

    AmountClickListener(AmountPickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // A new field and dialog are built on every tap, so an earlier entry never carries over.
        EditText input = new EditText(this.picker.getContext());
        input.setInputType(3);
        input.setFilters(new InputFilter[]{new IntInputFilter()});
        AlertDialog.Builder builder = new AlertDialog.Builder(this.picker.getContext());
        builder.setTitle("请输入数量");
        builder.setView(input);
        builder.setPositiveButton("确定", new AmountConfirmListener(this, input));
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
