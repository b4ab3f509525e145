/*
 * Handles a pick in CreateCustomerFragment's customer-category chooser by storing the index, the
 * category id and its label in the owner, then showing or hiding the agent row depending on that
 * id.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.CreateCustomerBaseData;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

import java.util.ArrayList;

class CategoryPickerCallback implements ChooseDialog.ItemSelectListener {
    final CreateCustomerFragment owner;
    /**
     * Parallel to categoryNames: the same position is used to read the bean and the label shown.
     */
    final ArrayList categories;
    final ArrayList categoryNames;

    CategoryPickerCallback(CreateCustomerFragment owner, ArrayList categories, ArrayList categoryNames) {
        this.owner = owner;
        this.categories = categories;
        this.categoryNames = categoryNames;
    }

    @Override
    public void onItemSelected(int pos) {
        owner.customerCategoryPos = pos;
        owner.customerType = ((CreateCustomerBaseData.CustomerCategoryBean) categories.get(owner.customerCategoryPos)).getId();
        owner.customerTypeText.setText((CharSequence) categoryNames.get(owner.customerCategoryPos));
        // the agent row is only shown for category 3
        if (((CreateCustomerBaseData.CustomerCategoryBean) categories.get(owner.customerCategoryPos)).getId() == 3) {
            owner.agentLayout.setVisibility(View.VISIBLE);
            return;
        }
        owner.agentLayout.setVisibility(View.GONE);
    }
}
