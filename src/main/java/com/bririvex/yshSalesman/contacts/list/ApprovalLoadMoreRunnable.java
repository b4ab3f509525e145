package com.bririvex.yshSalesman.contacts.list;

/**
 * Delayed end of a load-more on ApprovalListFragment2. Nothing further is ever loaded, so the
 * adapter shows its no-more footer.
 */
class ApprovalLoadMoreRunnable implements Runnable {

    final ApprovalListFragment2 fragment;

    ApprovalLoadMoreRunnable(ApprovalListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.showNoMoreFooter();
    }
}
