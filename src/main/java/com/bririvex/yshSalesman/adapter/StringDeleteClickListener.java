/*
 * Click handler that passes the view, the captured position and the string at that position in the
 * adapter's data to editListener.onItemSwiped, which must be set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class StringDeleteClickListener implements View.OnClickListener {

	final StringAdapter owner;
	final int position;

	StringDeleteClickListener(StringAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.owner.editListener.onItemSwiped(
				v,
				this.position,
				this.owner.data.get(this.position)
		);
	}
}
