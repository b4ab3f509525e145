/*
 * Forwards a click on one delegate item's view to the adapter's click listener, passing that
 * item's agent id.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.workTable.bean.MyDelegateBean;

class DelegateClickListener implements View.OnClickListener {

    final MyDelegateAdapter adapter;
    final MyDelegateBean.MyDelegateItemBean bean;

    DelegateClickListener(MyDelegateAdapter adapter, MyDelegateBean.MyDelegateItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read when the click happens, so it must be set before any
        // click arrives.
        adapter.clickListener.onAgentClick(bean.agentId);
    }
}
