/*
 * Posts the current customer on the default EventBus as an ALTER_MY_CUSTOMER message so
 * subscribers can react, and because it is a Runnable the post can be scheduled.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;

class CustomerDetailsEventRunnable implements Runnable {
    final CustomerDetailsActivity activity;

    CustomerDetailsEventRunnable(CustomerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The customer is read when run executes, and the first argument is a descriptive label.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusMsg("修改我的客户", EventBusConstants.ALTER_MY_CUSTOMER, activity.customer));
    }
}
