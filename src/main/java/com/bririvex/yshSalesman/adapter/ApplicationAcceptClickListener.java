/*
 * Click handler for the accept action on a new-friend application row: it hands the row's position
 * and application bean, both captured when it is built, to the owning adapter's
 * childClickListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.NewFriendsApplicationBean;

class ApplicationAcceptClickListener implements View.OnClickListener {

	final NewFriendsApplicationAdapter owner;
	final int position;
	final NewFriendsApplicationBean applicationBean;

	ApplicationAcceptClickListener(NewFriendsApplicationAdapter owner,
	                               int position,
	                               NewFriendsApplicationBean applicationBean) {
		this.owner = owner;
		this.position = position;
		this.applicationBean = applicationBean;
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener is read at click time, so it must be non-null when the view is
		// tapped.
		this.owner.childClickListener.onChildClick(
				v,
				this.position,
				this.applicationBean
		);
	}
}
