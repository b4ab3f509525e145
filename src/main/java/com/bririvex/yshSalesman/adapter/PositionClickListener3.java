/*
 * Forwards a click to the owning HomeStatsAdapter's secondListener with the row position fixed at
 * construction, and does nothing when no such listener is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class PositionClickListener3 implements View.OnClickListener {
    final HomeStatsAdapter owner;
    final int position;

    PositionClickListener3(HomeStatsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.secondListener != null) {
            this.owner.secondListener.onItemSelected(this.position);
        }
    }
}
