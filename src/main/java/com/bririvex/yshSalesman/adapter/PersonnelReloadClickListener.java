/*
 * Forwards a click to the navigation adapter's listener as a task click.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class PersonnelReloadClickListener implements View.OnClickListener {

    final NavigationAdapter personnelPanel;

    PersonnelReloadClickListener(NavigationAdapter reloadPersonnelPanel) {
        this.personnelPanel = reloadPersonnelPanel;
    }

    @Override
    public void onClick(View v) {
        // The listener must be set before any click arrives.
        personnelPanel.listener.onTaskClick();
    }
}
