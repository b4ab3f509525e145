/*
 * Lists UnmarketableRank items on top of the ThemedDialog base and its footer calls. resetRanks
 * replaces the list and setRanks appends a page to it. Both first set the footer idle, then switch
 * it to the no-more state when the incoming list is null or empty. Each row shows a 1-based rank,
 * the goods name, a days label, the factory and supplier on two lines, and the stock count. A tap
 * hands the row's item to an UnmarketableClickListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.bean.UnmarketableRank;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class RankAdapter2 extends ThemedDialog {
    OnItemClickListener listener;
    /**
     * Holds every page received so far; positions passed to onBindViewHolder index straight into
     * it.
     */
    private ArrayList<UnmarketableRank> rankList = new ArrayList<>();

    public RankAdapter2(boolean hasPaging) {
        super(hasPaging);
    }

    @Override
    protected int getDataCount() {
        return this.rankList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        if (viewHolder instanceof RankViewHolder) {
            RankViewHolder rankViewHolder = (RankViewHolder) viewHolder;
            UnmarketableRank unmarketableRank = this.rankList.get(i);
            // The first three positions get their own colors: 0 uses colorRed, 1 uses colorYellow
            // and 2 uses colorPrimary. All later ranks use colorTextPrimary. Example: position 2
            // shows 3 in colorPrimary.
            rankViewHolder.rankView.setText(String.valueOf(i + 1));
            if (i == 0) {
                rankViewHolder.rankView.setTextColor(ContextCompat.getColor(this.context, R.color.colorRed));
            } else if (i == 1) {
                rankViewHolder.rankView.setTextColor(ContextCompat.getColor(this.context, R.color.colorYellow));
            } else if (i != 2) {
                rankViewHolder.rankView.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextPrimary));
            } else {
                rankViewHolder.rankView.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
            }
            rankViewHolder.goodsView.setText(unmarketableRank.getGoodsName());
            // -1 in zx_days marks goods that were never sold and gets a fixed label. Any other
            // value is shown as a day count inside the label text.
            if (unmarketableRank.getZx_days() != -1) {
                rankViewHolder.salesDaysView.setText("滞销" + unmarketableRank.getZx_days() + "天");
            } else {
                rankViewHolder.salesDaysView.setText("从未销售");
            }
            rankViewHolder.supplierView.setText("厂商:" + unmarketableRank.getFactory() + "\n供应商:" + unmarketableRank.getSupplier());
            rankViewHolder.stockView.setText(String.valueOf(unmarketableRank.getStockNum()));
            rankViewHolder.itemView.setOnClickListener(new UnmarketableClickListener(this, unmarketableRank));
        }
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Clears before the null check, so a null or empty list leaves the adapter empty with the
     * no-more footer. A non-empty list is copied in and refresh is called.
     */
    public void resetRanks(ArrayList<UnmarketableRank> list) {
        this.rankList.clear();
        setFooterIdle();
        if (list != null) {
            if (list.size() != 0) {
                this.rankList.addAll(list);
                refresh();
            } else {
                showNoMoreFooter();
            }
            return;
        }
        showNoMoreFooter();
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        return new RankViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_unmarketable_rank, viewGroup, false));
    }

    /**
     * Appends without clearing. A null or empty page keeps the existing rows and only switches the
     * footer to the no-more state. Rows are copied with addAll, so later changes to the caller's
     * list do not reach the adapter.
     */
    public void setRanks(ArrayList<UnmarketableRank> list) {
        setFooterIdle();
        if (list != null) {
            if (list.size() != 0) {
                this.rankList.addAll(list);
                notifyDataSetChanged();
            } else {
                showNoMoreFooter();
            }
            return;
        }
        showNoMoreFooter();
    }

    /**
     * Declares a position callback; setListener stores it in listener.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    private class RankViewHolder extends RecyclerView.ViewHolder {
        private TextView goodsView;
        private TextView rankView;
        private TextView salesDaysView;
        private TextView stockView;
        private TextView supplierView;

        /**
         * Looks up the row's views once. The rank and stock numbers use the application-wide
         * typeface. The days label gets a fixed text color and a filled background; shape 0 is
         * GradientDrawable.RECTANGLE with a 4-pixel corner radius.
         */
        private RankViewHolder(View view) {
            super(view);
            this.rankView = (TextView) view.findViewById(R.id.tv_rank);
            this.goodsView = (TextView) view.findViewById(R.id.tv_title);
            this.salesDaysView = (TextView) view.findViewById(R.id.tv_catalog);
            this.supplierView = (TextView) view.findViewById(R.id.sub_text);
            this.stockView = (TextView) view.findViewById(R.id.tv_stock);
            this.rankView.setTypeface(AppApplication.getTypeface());
            this.stockView.setTypeface(AppApplication.getTypeface());
            this.salesDaysView.setTextColor(Color.parseColor("#FF544B"));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#FFF2F1"));
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(4.0f);
            this.salesDaysView.setBackground(gradientDrawable);
        }
    }
}
