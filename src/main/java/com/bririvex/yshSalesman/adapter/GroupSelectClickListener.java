package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.MyGroupBean;

/**
 * Passes the bound group to the search adapter's onGroupClick. The listener must be set before a
 * click.
 */
class GroupSelectClickListener implements View.OnClickListener {

	final SearchResultAdapter owner;
	final MyGroupBean group;

	GroupSelectClickListener(SearchResultAdapter owner, MyGroupBean group) {
		this.owner = owner;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		this.owner.listener.onGroupClick(this.group);
	}
}
