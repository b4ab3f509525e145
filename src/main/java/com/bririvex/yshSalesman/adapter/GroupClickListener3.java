/*
 * Click handler that passes the captured group, which may be null, to the GroupAdapter's listener
 * when one is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.Group;

class GroupClickListener3 implements View.OnClickListener {

	final GroupAdapter owner;
	final Group group;

	GroupClickListener3(GroupAdapter owner, Group group) {
		this.owner = owner;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a tap does nothing.
		if (this.owner.listener != null) {
			this.owner.listener.onGroupClick(this.group);
		}
	}
}
