/*
 * Applies a chosen day-range option. The index is stored on the activity, the matching label from
 * items is shown in the filter view, and the list is refreshed.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

import java.util.ArrayList;

class UnmarketableRankPickListener implements ChooseDialog.ItemSelectListener {
    final ArrayList items;

    final UnmarketableRankActivity activity;

    @Override
    public void onItemSelected(int pos) {
        activity.dayIndex = pos;
        // Items must hold CharSequence values, and the label is read at the index just stored, so
        // pos must lie within items.
        activity.filterView.setText(((CharSequence) (items.get(activity.dayIndex))));
        // The refresh runs after the index is stored, so it sees the new choice.
        activity.onRefresh();
    }

    UnmarketableRankPickListener(UnmarketableRankActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
}
