package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

import java.util.ArrayList;

class UserInfoPickerListener implements ChooseDialog.ItemSelectListener {

    @Override
    public void onItemSelected(int index) {
        // genderIndex is updated first because the label reads the item through it; index must
        // be within items.
        activity.genderIndex = index;
        // Every element of items must be a CharSequence, or this cast throws.
        activity.genderText.setText((CharSequence)items.get(activity.genderIndex));
    }
    
    private final UserInfoActivity activity;
    
    private final ArrayList items;

    UserInfoPickerListener(UserInfoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
}
