/*
 * Click handler that passes the view, the captured position and the string at that position in
 * data to deleteListener.onItemRemoved, which must be set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class StringEditClickListener implements View.OnClickListener {

	final StringAdapter owner;
	final int position;

	StringEditClickListener(StringAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.owner.deleteListener.onItemRemoved(
				v,
				this.position,
				this.owner.data.get(this.position)
		);
	}
}
