/*
 * Drives a horizontal row of selector tabs, each with a label and an arrow icon. Rows are bound
 * from a fixed list of strings, padded so the first and last tabs have a wider outer edge. A tap
 * goes through SelectorItemClickListener, which reads and updates selectedPosition, the
 * recyclerView and topView kept here. setItemSelected and setItemState later restyle one tab's
 * label and arrow by position, so they rely on onAttachedToRecyclerView having stored the
 * RecyclerView, on a LinearLayoutManager, and on that tab being laid out.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.SelectorTopView;
import com.netease.nim.uikit.R;

import java.util.List;

public class SelectorAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list as given; item count and labels are read from it on each call.
     */
    final List<String> items;
    OnItemClickListener<String>  itemClickListener;
    /**
     * -1 means no tab is selected yet; SelectorItemClickListener writes the tapped position here.
     */
    int                             selectedPosition = -1;
    private final Context context;
    /**
     * May be null; then tapping the already selected tab does nothing.
     */
    SelectorTopView topView;
    RecyclerView    recyclerView;

    public SelectorAdapter(Context context, List<String> items, SelectorTopView topView) {
        this.context = context;
        this.items = items;
        this.topView = topView;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so the arrow views of other positions can be found later through its layout
        // manager.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommonViewHolder holder = (CommonViewHolder) viewHolder;
        LinearLayout container = (LinearLayout) holder.getView(R.id.container);
        TextView  selectedItemTv = (TextView) holder.getView(R.id.item_text);
        ImageView arrowIv        = (ImageView) holder.getView(R.id.arrow_iv);

        // Outer edges get 16dp and inner edges 8dp, with 12dp top and bottom; a single item counts
        // as first, so it gets 16dp left and 8dp right.
        int smallPadding = DisplayUtils.dp2px(context, 8.0f);
        int middlePadding = DisplayUtils.dp2px(context, 12.0f);
        int bigPadding = DisplayUtils.dp2px(context, 16.0f);
        if (position == 0) {
            container.setPadding(bigPadding, middlePadding, smallPadding, middlePadding);
        } else if (position == this.items.size() - 1) {
            container.setPadding(smallPadding, middlePadding, bigPadding, middlePadding);
        } else {
            container.setPadding(smallPadding, middlePadding, smallPadding, middlePadding);
        }

        selectedItemTv.setText(this.items.get(position));
        // Each bind installs a new open listener on the shared top view, replacing the one set by
        // the previously bound row.
        if (this.topView != null) {
            this.topView.setOnOpenListener(new RankTopViewListener(this));
        }

        // Row clicks are wired only when the item listener is set before binding, which the click
        // handler needs because it calls that listener without a null check.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(
                    new SelectorItemClickListener(this, position, arrowIv)
            );
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selector, parent, false);
        return new CommonViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Sets the label text and tints the label and arrow with the primary color.
     */
    public void setItemSelected(String text, int position) {
        // findViewByPosition returns null for a position that is not laid out, and then nothing is
        // changed.
        View view = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(position);
        if(view != null) {
            ImageView arrowIv   = (ImageView) view.findViewById(R.id.arrow_iv);
            TextView  selectedItemTv = (TextView) view.findViewById(R.id.item_text);
            selectedItemTv.setText(text);
            selectedItemTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            int[] colors = new int[]{ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary)};
            // The pressed and enabled states both map to the same color, so the arrow keeps one
            // tint whether or not it is pressed.
            int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled}};
            arrowIv.setBackgroundTintList(new ColorStateList(states, colors));
        }
    }

    /**
     * state 0 styles the tab in the neutral text color, and any other value uses the primary
     * color, as setItemSelected does.
     */
    public void setItemState(String text, int position, int state) {
        View view = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(position);
        if(view != null) {
            ImageView arrowIv   = (ImageView) view.findViewById(R.id.arrow_iv);
            TextView  selectedItemTv = (TextView) view.findViewById(R.id.item_text);
            selectedItemTv.setText(text);
            if (state == 0) {
                selectedItemTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                int[] colors = new int[]{ContextCompat.getColor(context, R.color.color_333333), ContextCompat.getColor(context, R.color.color_333333)};
                int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled}};
                arrowIv.setBackgroundTintList(new ColorStateList(states, colors));
            } else {
                selectedItemTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                int[] colors = new int[]{ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary)};
                int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled}};
                arrowIv.setBackgroundTintList(new ColorStateList(states, colors));
            }
        }
    }
}
