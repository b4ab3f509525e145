/*
 * Click listener that keeps a reference to an EmployeeDataAdapter and does nothing on click.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final  EmployeeDataAdapter target;
    EmptyClickListener(EmployeeDataAdapter listener) {
        this.target = listener;
    }

    @Override
    public void onClick(View v) {

    }
}
