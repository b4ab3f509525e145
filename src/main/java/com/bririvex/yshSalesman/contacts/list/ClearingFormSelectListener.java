/*
 * Reacts to a pick in CreateOrderFragment's settlement-method chooser by storing the picked index
 * and the item's dict id on the fragment and showing the item's name. When the displayed name is
 * "现款现货", the pay-type rows, both collection-amount rows and the loading, empty and error views
 * are hidden. For any other name they are shown, and the collection-amount input follows the
 * fragment's isCollection flag.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;
import android.view.View;

import com.bririvex.yshSalesman.core.bean.CreateOrderBasicsData;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

class ClearingFormSelectListener implements ChooseDialog.ItemSelectListener {
    ClearingFormSelectListener(CreateOrderFragment f) {
        this.fragment = f;
    }

    final CreateOrderFragment fragment;

    @Override
    public void onItemSelected(int i) {
        // The index is stored before the list lookup. An out-of-range i therefore leaves
        // clearingFormIndex changed and throws before any view is updated.
        fragment.clearingFormIndex = i;
        fragment.clearFormId = fragment.basicsData.getClearingFormList().get(i).getDictId();
        CreateOrderBasicsData.ClearingFormListBean bean = fragment.basicsData.getClearingFormList().get(i);
        fragment.clearFormText.setText(bean.getName());
        // The check reads back the text just set, so it compares the bean's name as the TextView
        // holds it.
        if (TextUtils.equals(fragment.clearFormText.getText(), "现款现货")) {
            fragment.payTypeLayout.setVisibility(View.GONE);
            fragment.payTypeRowLayout.setVisibility(View.GONE);
            fragment.collectionAmountRowLayout.setVisibility(View.GONE);
            fragment.collectionAmountLayout.setVisibility(View.GONE);
            fragment.loadingView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.payTypeLayout.setVisibility(View.VISIBLE);
            fragment.payTypeRowLayout.setVisibility(View.VISIBLE);
            fragment.collectionAmountRowLayout.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.VISIBLE);
            if (fragment.isCollection) {
                fragment.collectionAmountLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.collectionAmountLayout.setVisibility(View.GONE);
            }
        }
    }
}
