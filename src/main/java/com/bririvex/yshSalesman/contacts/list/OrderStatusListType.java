/*
 * Gson TypeToken that captures ArrayList<OrderStatus>, so a JSON array can be parsed into that
 * typed list.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.OrderStatus;

import java.util.ArrayList;

class OrderStatusListType extends TypeToken<ArrayList<OrderStatus>> {
    final OrderListFragment2 owner;

    OrderStatusListType(OrderListFragment2 f) {
        this.owner = f;
    }
}
