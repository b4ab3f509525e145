package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.CompanyJobBean;

/**
 * Passes the bound job to the search adapter's onRoleClick. The listener must be set before a
 * click.
 */
class CompanyJobClickListener implements View.OnClickListener {

	final SearchResultAdapter owner;
	final CompanyJobBean      job;

	CompanyJobClickListener(SearchResultAdapter owner, CompanyJobBean job) {
		this.owner = owner;
		this.job = job;
	}

	@Override
	public void onClick(View v) {
		this.owner.listener.onRoleClick(this.job);
	}
}
