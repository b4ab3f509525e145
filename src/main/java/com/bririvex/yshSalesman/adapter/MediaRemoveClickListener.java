/*
 * Removes the media at the position captured at bind time, then rebinds every tile and replays the
 * layout animation on the adapter's stored RecyclerView.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class MediaRemoveClickListener implements View.OnClickListener {
    final int position;

    final MediaGridAdapter adapter;

    MediaRemoveClickListener(MediaGridAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.mediaList.remove(position);

        adapter.notifyDataSetChanged();

        adapter.recyclerView.scheduleLayoutAnimation();
    }
}
