/*
 * Accepts department-row clicks from SignStatisticsDepartmentAdapter for
 * SignStatisticsDepartmentActivity; the handler body is empty, so a tap changes nothing.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.bean.SignStatisticsDepartment;
import com.bririvex.yshSalesman.adapter.SignStatisticsDepartmentAdapter;

class SignDepartmentSelectCallback implements SignStatisticsDepartmentAdapter.OnSignDepartmentClickListener {
    final SignStatisticsDepartmentActivity activity;

    SignDepartmentSelectCallback(SignStatisticsDepartmentActivity signStatisticsDepartmentActivity) {
        this.activity = signStatisticsDepartmentActivity;
    }

    /**
     * The clicked item is received but not read.
     */
    @Override
    public void onDepartmentClick(SignStatisticsDepartment item) {
    }
}
