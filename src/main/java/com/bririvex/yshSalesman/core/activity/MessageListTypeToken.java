/*
 * Gson TypeToken subclass that captures ArrayList<Message> at runtime despite erasure, letting
 * Gson parse a JSON array into messages.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.Message;

import java.util.ArrayList;

class MessageListTypeToken extends TypeToken<ArrayList<Message>> {
    final MessageListActivity activity;

    MessageListTypeToken(MessageListActivity activity) {
        super();
        this.activity = activity;
    }
}
