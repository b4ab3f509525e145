/*
 * On a tap, removes one photo from the grid's media list, rebinds the whole grid and replays its
 * layout animation.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    DeleteItemClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The index is fixed when this listener is built, so it must still point at the intended
        // item when the tap arrives.
        this.adapter.mediaList.remove(this.position);
        this.adapter.notifyDataSetChanged();
        this.adapter.recyclerView.scheduleLayoutAnimation();
    }
}
