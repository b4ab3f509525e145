/*
 * Bridges the adapter's load-more callback to the activity: each onLoadMore call invokes loadPage
 * on the held MessageListActivity.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;

class MessageListListener implements OnLoadMoreListener {
    final MessageListActivity activity;

    MessageListListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadPage();
    }
}
