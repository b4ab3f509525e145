/*
 * Click handler that passes the view, the captured position and the string at that position in
 * StringListAdapter2's data to its itemClickListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class StringSelectClickListener implements View.OnClickListener {

	final StringListAdapter2 owner;
	final int position;

	StringSelectClickListener(StringListAdapter2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.owner.itemClickListener.onItemClick(
				v,
				this.position,
				this.owner.data.get(this.position)
		);
	}
}
