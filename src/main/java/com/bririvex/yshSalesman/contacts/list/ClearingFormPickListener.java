/*
 * Reacts to a pick in a ChooseDialog by writing the chosen index, the matching item id and its
 * display name back into fields of the owning CreateCustomerFragment.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.CreateCustomerBaseData;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

import java.util.ArrayList;

class ClearingFormPickListener implements ChooseDialog.ItemSelectListener {

    ClearingFormPickListener(CreateCustomerFragment owner, ArrayList clearingFormList, ArrayList clearingFormNames) {
        this.owner = owner;
        this.clearingFormList = clearingFormList;
        this.clearingFormNames = clearingFormNames;
    }

    final CreateCustomerFragment owner;
    final ArrayList clearingFormList;
    final ArrayList clearingFormNames;

    @Override
    public void onItemSelected(int pos) {
        owner.clearingFormPos = pos;
        // Both lists are read with the same index, so they must be parallel and equal in length,
        // with the id list holding ClearingFormListBean items and the names list holding
        // CharSequence values.
        owner.clearingFormId = ((CreateCustomerBaseData.ClearingFormListBean) clearingFormList.get(owner.clearingFormPos)).getItemId();
        owner.clearingFormText.setText((CharSequence) clearingFormNames.get(owner.clearingFormPos));
    }
}
