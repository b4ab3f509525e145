/*
 * Passes the message captured at bind time to the owning MessageAdapter's listener on click. The
 * listener is read at click time and skipped while null.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.Message;

class MessageItemClickListener implements View.OnClickListener {
    final MessageAdapter owner;
    final Message message;

    MessageItemClickListener(MessageAdapter owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            this.owner.listener.onMessageClick(this.message);
        }
    }
}
