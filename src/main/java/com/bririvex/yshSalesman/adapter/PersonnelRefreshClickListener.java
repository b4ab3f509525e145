/*
 * Forwards a click to the navigation adapter's listener as a department click.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class PersonnelRefreshClickListener implements View.OnClickListener {

    final NavigationAdapter personnelPanel;

    PersonnelRefreshClickListener(NavigationAdapter refreshPersonnelPanel) {
        this.personnelPanel = refreshPersonnelPanel;
    }


    @Override
    public void onClick(View v) {
        // The listener must be set before any click arrives.
        personnelPanel.listener.onDepartmentClick();
    }
}
