package com.bririvex.yshSalesman.contacts.list;

/**
 * Delayed end of a pull-to-refresh on ApprovalListFragment. The list has no request of its own, so
 * the spinner is simply stopped.
 */
class RefreshTask implements Runnable {

    final ApprovalListFragment fragment;

    RefreshTask(ApprovalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
