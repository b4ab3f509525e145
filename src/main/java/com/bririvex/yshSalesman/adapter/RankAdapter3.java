/*
 * One footer-paged list adapter serving three rankings, chosen by mode: 0 inventory stock, 1
 * near-expiry batches, 2 unmarketable goods. Each ranking keeps its own list. getDataCount and
 * onBindViewHolder read only the list for the current mode. The set methods replace a list and the
 * append methods add pages. Both kinds reset the footer first and show the no-more footer when
 * they get null or empty input.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.InventoryRank;
import com.bririvex.yshSalesman.core.bean.NearEffectivePeriod;
import com.bririvex.yshSalesman.core.bean.UnmarketableRank;

import java.util.ArrayList;

public class RankAdapter3 extends ThemedDialog {

    /**
     * Set through setOnRankClickListener; each row's click listener receives this adapter along
     * with the row position.
     */
    RankClickListener listener;
    ArrayList<InventoryRank> inventoryRanks = new ArrayList<>();
    ArrayList<NearEffectivePeriod> nearEffectivePeriods = new ArrayList<>();
    ArrayList<UnmarketableRank> unmarketableRanks = new ArrayList<>();
    /**
     * Selects the active list: 0, 1 or 2; any other value gives zero data rows.
     */
    int mode;
    public RankAdapter3(boolean showFooter) {
        super(showFooter);

    }

    /**
     * Does not notify the view, so call a set method or refresh afterwards to redraw rows from the
     * newly selected list.
     */
    public void setMode(int type){
        mode = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only data rows use RankViewHolder, so footer holders pass through with the base binding
        // alone.
        if (holder instanceof RankViewHolder) {
            RankViewHolder viewHolder = (RankViewHolder) holder;
            switch (mode) {
                case 0:
                    // The position indexes the mode's list directly; getDataCount returns that
                    // same list's size, which keeps the index in range.
                    InventoryRank rank = inventoryRanks.get(position);
                    if (rank != null) {
                        viewHolder.nameText.setText(rank.getGoodsName());
                        viewHolder.daysText.setText(String.valueOf(rank.getStockNum()));
                        // The inventory mode shows only the name and the stock count (in the days
                        // field), hiding all four detail rows.
                        viewHolder.firstRowLayout.setVisibility(View.GONE);
                        viewHolder.secondRowLayout.setVisibility(View.GONE);
                        viewHolder.thirdRowLayout.setVisibility(View.GONE);
                        viewHolder.fourthRowLayout.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    NearEffectivePeriod period = nearEffectivePeriods.get(position);
                    if (period != null) {
                        viewHolder.nameText.setText(period.getGoodsName());
                        // For near-expiry items, the big days field shows the use date, and the
                        // stock and batch-number lines are filled in.
                        viewHolder.daysText.setText(String.valueOf(period.getUseDate()));
                        viewHolder.stockText.setText("库存数:" + period.getStockNum());
                        viewHolder.supplierText.setText("批号:" + period.getGoodsNo());
                        // Only the fourth row is hidden here; the other rows keep whatever
                        // visibility the holder already has.
                        viewHolder.fourthRowLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    UnmarketableRank unmarketableRank = unmarketableRanks.get(position);
                    if (unmarketableRank != null) {
                        viewHolder.nameText.setText(unmarketableRank.getGoodsName());
                        // Shown as the day count followed by the unit 天; stock, supplier and
                        // factory lines are all filled in.
                        viewHolder.daysText.setText(unmarketableRank.getZx_days() + "天");
                        viewHolder.stockText.setText("库存数:" + unmarketableRank.getStockNum());
                        viewHolder.supplierText.setText("供应商:" + unmarketableRank.getSupplier());
                        viewHolder.factoryText.setText("厂商:" + unmarketableRank.getFactory());
                    }
                    break;
            }
            // The position is captured at bind time, so a later insert before this row would shift
            // it until the row is rebound.
            viewHolder.itemView.setOnClickListener(new InventoryRankClickListener(this, position));
        }
    }

    public void setOnRankClickListener(RankClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDataCount() {
        // The row count follows the active mode; for example, in mode 1 with 35 near-expiry items
        // it returns 35, even if the other lists hold data.
        switch (mode){
            case 0:
                return inventoryRanks.size();
            case 1:
                return nearEffectivePeriods.size();
            case 2:
                return unmarketableRanks.size();
            default:
                return 0;
        }
    }

    /**
     * Appends without clearing, for paging. A null or empty page ends paging with showNoMoreFooter
     * instead of adding rows.
     */
    public void appendNearEffectivePeriods(ArrayList<NearEffectivePeriod> nearEffectivePeriods){
        // The footer is reset before checking the page, so a non-empty page restores the normal
        // footer after an earlier no-more state.
        setFooterIdle();
        if (nearEffectivePeriods != null) {
            if (nearEffectivePeriods.size() != 0) {
                this.nearEffectivePeriods.addAll(nearEffectivePeriods);
                notifyDataSetChanged();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    /**
     * Replaces the list. It is cleared first, so a null or empty result leaves it empty and shows
     * no more. This setter refreshes with refresh, where the other setters call
     * notifyDataSetChanged.
     */
    public void setUnmarketableRanks(ArrayList<UnmarketableRank> unmarketableRanks){
        // The list is cleared before the input is checked, so a failed load still removes the old
        // rows.
        this.unmarketableRanks.clear();
        setFooterIdle();
        if (unmarketableRanks != null) {
            if (unmarketableRanks.size() != 0) {
                this.unmarketableRanks.addAll(unmarketableRanks);
                refresh();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    /**
     * Replaces the inventory list: for example, 20 items give 20 rows in mode 0, while null or
     * empty leaves it empty with the no-more footer.
     */
    public void setInventoryRanks(ArrayList<InventoryRank> inventoryRanks) {
        this.inventoryRanks.clear();
        setFooterIdle();
        if (inventoryRanks != null) {
            if (inventoryRanks.size() != 0) {
                this.inventoryRanks.addAll(inventoryRanks);
                notifyDataSetChanged();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    /**
     * Replaces the near-expiry list; the behaviour on null and empty input is the same as in
     * setInventoryRanks.
     */
    public void setNearEffectivePeriods(ArrayList<NearEffectivePeriod> nearEffectivePeriods) {
        this.nearEffectivePeriods.clear();
        setFooterIdle();
        if (nearEffectivePeriods != null) {
            if (nearEffectivePeriods.size() != 0) {
                this.nearEffectivePeriods.addAll(nearEffectivePeriods);
                notifyDataSetChanged();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every data row uses the same item_rank_list layout; onBindViewHolder adapts its content
        // to the mode.
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank_list, parent, false));
    }

    /**
     * Adds a page of inventory items: with 20 rows, a page of 20 makes 40, and an empty page keeps
     * the 40 and shows the no-more footer.
     */
    public void appendInventoryRanks(ArrayList<InventoryRank> inventoryRanks) {
        setFooterIdle();
        if (inventoryRanks != null) {
            if (inventoryRanks.size() != 0) {
                this.inventoryRanks.addAll(inventoryRanks);
                notifyDataSetChanged();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    /**
     * Adds a page of unmarketable items, handling empty and null pages the same way as
     * appendInventoryRanks.
     */
    public void appendUnmarketableRanks(ArrayList<UnmarketableRank> unmarketableRanks) {
        setFooterIdle();
        if (unmarketableRanks != null) {
            if (unmarketableRanks.size() != 0) {
                this.unmarketableRanks.addAll(unmarketableRanks);
                notifyDataSetChanged();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    /**
     * Callback taking a row position and a string value.
     */
    public interface RankClickListener {
        void onSelect(int position, String target);
    }

    /**
     * Looks up the row's views once per holder; the days field gets the application typeface.
     */
    private class RankViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView daysText;
        private TextView stockText;
        private TextView supplierText;
        private TextView factoryText;
        private LinearLayout firstRowLayout;
        private LinearLayout secondRowLayout;
        private LinearLayout thirdRowLayout;
        private LinearLayout fourthRowLayout;

        private RankViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            daysText = itemView.findViewById(R.id.item_rank_days);
            firstRowLayout = itemView.findViewById(R.id.item_rank_first_row);
            secondRowLayout = itemView.findViewById(R.id.item_rank_second_row);
            stockText = itemView.findViewById(R.id.item_rank_stock_num);
            thirdRowLayout = itemView.findViewById(R.id.item_rank_third_row);
            supplierText = itemView.findViewById(R.id.item_rank_supplier);
            fourthRowLayout = itemView.findViewById(R.id.item_rank_fourth_row);
            factoryText = itemView.findViewById(R.id.item_rank_factory);
            daysText.setTypeface(AppApplication.getTypeface());
        }
    }
}
