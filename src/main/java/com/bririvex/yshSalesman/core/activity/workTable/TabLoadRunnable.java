/*
 * Runs init on one tab page of InformationListActivity; selectTabDelayed posts it after 100 ms.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

class TabLoadRunnable implements Runnable {
    final InformationListActivity activity;
    final int index;

    TabLoadRunnable(InformationListActivity informationListActivity, int index) {
        this.activity = informationListActivity;
        this.index = index;
    }

    @Override
    public void run() {
        // The index must lie within tabPages, or get throws IndexOutOfBoundsException.
        this.activity.tabPages.get(this.index).init();
    }
}
