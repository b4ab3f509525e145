/*
 * Handles a tap on one selector tab, rotating arrow icons to show open and closed and telling the
 * adapter's item listener when a tab opens. Tapping a new tab opens it, closes the previously
 * selected tab's arrow if that tab is laid out, and records the new selection in the adapter.
 * Tapping the already selected tab toggles the adapter's top view, closing it or reopening it
 * through the listener.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.R;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

class SelectorItemClickListener implements View.OnClickListener {

	final SelectorAdapter owner;
	private final int position;
	private final ImageView arrowView;

	SelectorItemClickListener(SelectorAdapter owner, int position, ImageView arrowView) {
		this.owner = owner;
		this.position = position;
		this.arrowView = arrowView;
	}

	@Override
	public void onClick(View v) {
		// A different tab from the selected one, including the first tap when selectedPosition is
		// -1.
		if (owner.selectedPosition != this.position) {
			owner.itemClickListener.onItemClick(
					v,
					this.position,
					owner.items.get(this.position)
			);

			//  Open Arrow
			ObjectAnimator animator = ObjectAnimator.ofFloat(
					this.arrowView,
					"rotation",
					180f,
					270f);
			animator.setDuration(300);
			animator.start();

			// Skipped when nothing was selected before or the old tab is off screen, in which case
			// its arrow is left as it was.
			if (owner.selectedPosition != -1) {
				// if exists selected item , we should rotate close arrow.
				View selectItemView = ((LinearLayoutManager) owner.recyclerView
						.getLayoutManager()).findViewByPosition(owner.selectedPosition);
				if (selectItemView != null) {
					ImageView selectItemArror = (ImageView) selectItemView.findViewById(
							R.id.arrow_iv
					);
					// Closing turns from 270 to 450 degrees, which looks the same as 90, so the
					// arrow ends facing the other way from its open pose.
					animator = ObjectAnimator.ofFloat(
							selectItemArror,
							"rotation",
							270f,
							450f);
					animator.setDuration(300);
					animator.start();
				}
			}
			// Updated only after the old tab's arrow has been looked up, since that lookup uses
			// the previous value.
			owner.selectedPosition = this.position;

		} else if (owner.topView != null) {
			// Same tab tapped again: an open top view is hidden with a closing turn, otherwise the
			// listener is called again and the arrow turns open.
			if (owner.topView.isOpen()) {
				// close topView
				owner.topView.hide();

				// Close Arror
				ObjectAnimator animator = ObjectAnimator.ofFloat(
						this.arrowView,
						"rotation",
						270f,
						450f);
				animator.setDuration(300);
				animator.start();

			} else {
				// open Top View
				owner.itemClickListener.onItemClick(
						v,
						this.position,
						owner.items.get(this.position)
				);

				// Open Arrow
				ObjectAnimator animator = ObjectAnimator.ofFloat(
						this.arrowView,
						"rotation",
						180f,
						270f);
				animator.setDuration(300);
				animator.start();

			}
		}
	}
}
