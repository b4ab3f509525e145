package com.bririvex.yshSalesman.contacts.list;

/**
 * Delayed end of a pull-to-refresh on ApprovalListFragment2. The list has no request of its own, so
 * the spinner is simply stopped.
 */
class ApprovalRefreshRunnable implements Runnable {

    final ApprovalListFragment2 fragment;

    ApprovalRefreshRunnable(ApprovalListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
