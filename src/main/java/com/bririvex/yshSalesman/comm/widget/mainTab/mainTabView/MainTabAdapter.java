/*
 * Supplies the bottom tab bar's cells. Each position binds one TabInfo into a MainTabCellLayout
 * and marks it checked when it equals checkedPosition. Each cell also gets a CellClickListener
 * that reports the clicked position to the registered OnCellClickListener. The cells list is held
 * by reference, so its owner can add entries and then call notifyDataSetChanged to show them.
 */
package com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.widget.tabfragment.TabEntry.TabInfo;

import java.util.ArrayList;

/**
 * 功能：底部标签栏的RecyclerView适配器
 */
public class MainTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<TabInfo> cells = new ArrayList<>();

    MainTabAdapter(Context context, ArrayList<TabInfo> cells) {
        this.context = context;
        this.cells = cells;
    }

    /**
     * Starts at 0, so the first tab shows as checked before any page is selected.
     */
    private int checkedPosition;

    void setCheckedPosition(int position) {
        checkedPosition = position;
        // Every cell is rebound because both the old and the new position need their checked state
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CellViewHolder) {
            CellViewHolder cellViewHolder = (CellViewHolder) holder;
            TabInfo cellInfo = cells.get(position);
            cellViewHolder.cellLayout.setMainTabCell(cellInfo);
            if (position == checkedPosition) {
                cellViewHolder.cellLayout.setMainTabCellChecked(true);
            } else {
                cellViewHolder.cellLayout.setMainTabCellChecked(false);
            }
            // A new listener is made on each bind; it asks the holder for its position when
            // clicked rather than keeping the bound position.
            cellViewHolder.cellLayout.setOnClickListener(new CellClickListener(this, cellViewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is the tab RecyclerView, so each cell root starts with the bar's own params:
        // 55dp high and full width, as set in MainTabContentLayout.
        ViewGroup.LayoutParams llParams = parent.getLayoutParams();
        LinearLayout llLayout = new LinearLayout(context);
        llLayout.setLayoutParams(llParams);
        return new CellViewHolder(llLayout);
    }

    class CellViewHolder extends RecyclerView.ViewHolder {
        private MainTabCellLayout cellLayout;

        private CellViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a LinearLayout. The cell is
            // added first so it gets LinearLayout params, which are then changed to fill the root.
            LinearLayout baseLayout = (LinearLayout) itemView;
            cellLayout = new MainTabCellLayout(context);
            baseLayout.addView(cellLayout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cellLayout.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            cellLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Package-private so CellClickListener can read it; while it is null, clicks do nothing.
     */
    OnCellClickListener listener;

    public interface OnCellClickListener {
        void onCellClick(int position);
    }

    void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }
}
