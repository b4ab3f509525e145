/*
 * Click handler for one customer-group row: on each click it reads the owning
 * CustomerRankAdapter's clickListener at that moment and, only if one is set, hands it the group
 * captured at construction.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.CustomerStatisticsGroup;

class CustomerGroupClickListener implements View.OnClickListener {
	final CustomerRankAdapter owner;
	final CustomerStatisticsGroup group;

	CustomerGroupClickListener(CustomerRankAdapter owner, CustomerStatisticsGroup group) {
		this.owner = owner;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		if(owner.clickListener != null) {
			owner.clickListener.onGroupClick(group);
		}
	}
}
