/*
 * Click handler for the reject action on a new-friend application row: it hands the captured
 * position and application bean to the owning adapter's itemClickListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.NewFriendsApplicationBean;

class ApplicationRejectClickListener implements View.OnClickListener {

	final NewFriendsApplicationAdapter owner;
	final int position;
	final NewFriendsApplicationBean applicationBean;

	ApplicationRejectClickListener(NewFriendsApplicationAdapter owner,
	                               int position,
	                               NewFriendsApplicationBean applicationBean) {
		this.owner = owner;
		this.position = position;
		this.applicationBean = applicationBean;
	}

	@Override
	public void onClick(View v) {
		// The listener is read from the adapter at click time and must be set before any tap.
		this.owner.itemClickListener.onItemClick(
				v,
				this.position,
				this.applicationBean
		);
	}
}
