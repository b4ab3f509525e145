package com.bririvex.yshSalesman.adapter;

import android.view.View;

/**
 * Click handler whose body has no effect, whatever the listener's state.
 */
class CustomerExamineListenerClickListener implements View.OnClickListener {
    final EmployeeDataAdapter adapter;

    CustomerExamineListenerClickListener(EmployeeDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The listener is only read; no action is taken on click.
        if (this.adapter.listener != null);
    }
}
