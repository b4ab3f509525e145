package com.bririvex.yshSalesman.contacts.list;

/**
 * Delayed end of a load-more on ApprovalListFragment. Nothing further is ever loaded, so the
 * adapter shows its no-more footer.
 */
class LoadMoreTask implements Runnable {

    final ApprovalListFragment fragment;

    LoadMoreTask(ApprovalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.showNoMoreFooter();
    }
}
