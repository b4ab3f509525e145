/*
 * Captures ArrayList of Customer as a full generic type, so Gson can parse a JSON array into that
 * list through getType.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.Customer;

import java.util.ArrayList;

class CustomerListTypeToken extends TypeToken<ArrayList<Customer>>{
    final MyCustomerContactsActivity activity;

    CustomerListTypeToken(MyCustomerContactsActivity activity){
        this.activity = activity;
    }
}
