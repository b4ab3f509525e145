/*
 * Forwards a tapped message from the message list adapter to the message details screen, using the
 * `Activity` held by the owning list activity.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.bean.Message;
import com.bririvex.yshSalesman.adapter.MessageAdapter;

class MessageListItemClickListener implements MessageAdapter.OnMessageClickListener {
    final MessageListActivity activity;

    MessageListItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageClick(Message message) {
        MessageDetailsActivity.start(activity.activity,message);
    }
}
