/*
 * On click, opens the customer order screen from the adapter's activity with fixed arguments, but
 * only when the adapter has a listener; the listener itself is never called.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.workTable.CustomerOrderActivity;

class CustomerOrderClickListener implements View.OnClickListener
{
    final EmployeeDataAdapter owner;

    CustomerOrderClickListener(EmployeeDataAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        if (owner.listener != null)
        {
            CustomerOrderActivity.start(owner.activity, "", Boolean.valueOf(false), Integer.valueOf(0));
        }
    }
}
