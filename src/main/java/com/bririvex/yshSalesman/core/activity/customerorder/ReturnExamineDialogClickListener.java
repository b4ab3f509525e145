package com.bririvex.yshSalesman.core.activity.customerorder;

import android.content.DialogInterface;

import com.bririvex.yshSalesman.contacts.list.ReturnDraftListFragment;
import com.bririvex.yshSalesman.contacts.list.ReturnExamineListFragment;

/**
 * 退货单 - 弹框点击，清空关键字并刷新当前页的列表
 */
class ReturnExamineDialogClickListener implements DialogInterface.OnClickListener {

    final ReturnExamineActivity activity;

    ReturnExamineDialogClickListener(ReturnExamineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.searchText = "";
        // Only pages 0 and 1 are handled; any other index clears searchText but updates no
        // fragment. Each page's fragment is cast to its own type.
        if (0 == activity.currentPage) {
            ((ReturnDraftListFragment) activity.pagerAdapter.getItem(0)).setKeyword(activity.searchText);
        } else if (1 == activity.currentPage) {
            ((ReturnExamineListFragment) activity.pagerAdapter.getItem(1)).setKeyword(activity.searchText);
        }
    }
}
