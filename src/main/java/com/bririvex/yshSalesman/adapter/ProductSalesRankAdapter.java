/*
 * Shows a ranked list of product sales, one row per HomeProductSalesRank, using the data-count,
 * view-holder and footer hooks of its base class. setRanks replaces the data and addRanks appends
 * a page; both reset the footer first and switch it to its no-more state when the input is null or
 * empty. Each bind writes the name, the rank, the quantity with its unit and a money amount with
 * its unit, colours the top three ranks, and attaches a ProductRankItemClickListener that reports
 * taps through the listener set by setListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.HomeProductSalesRank;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ProductSalesRankAdapter extends ThemedDialog {

    /**
     * Backing rows for getDataCount and binding; elements are copied in with addAll, so later
     * changes to the caller's list do not add or remove rows here.
     */
    private ArrayList<HomeProductSalesRank> ranks = new ArrayList<HomeProductSalesRank>();

    /**
     * Package-private so ProductRankItemClickListener can read it at click time; null means taps
     * are ignored.
     */
    OnProductRankClickListener listener;

    public ProductSalesRankAdapter(boolean hasHeader) {
        super(hasHeader);
    }

    @Override
    protected int getDataCount() {
        return ranks.size();
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View docuView = LayoutInflater.from(context).inflate(R.layout.item_product_sales_rank, parent, false);
        return new ProductRankViewHolder(docuView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder dataViewHolder, int position) {
        // The base bind runs first; the data binding below applies only to holders made by
        // createDataViewHolder.
        super.onBindViewHolder(dataViewHolder, position);

        if (dataViewHolder instanceof ProductRankViewHolder) {
            ProductRankViewHolder holder = (ProductRankViewHolder) dataViewHolder;

            // Position is used directly as the index into ranks, so rows map one to one onto the
            // list.
            HomeProductSalesRank rank = ranks.get(position);

            // Colours are reset on each bind because holders are reused across positions.
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
            holder.quantityText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.amountText.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));

            // A null or empty name clears the text so a reused row does not keep the previous
            // product's name.
            if (!TextUtils.isEmpty(rank.getGoodsName())) {
                holder.nameText.setText(rank.getGoodsName());
            } else {
                holder.nameText.setText("");
            }

            // The rank shown is 1-based: position 0 displays 1.
            holder.rankView.setRank(position + 1);
            holder.quantityLabel.setText("销量(" + rank.getUnit() + ")");
            holder.quantityText.setText(String.valueOf(rank.getSaleNum()));
            // calculateMoney returns an amount together with its unit, so the label and the value
            // are built from the same result; the amount is then shown with two decimal places.
            RegularExpressionUtils.Money money = RegularExpressionUtils.calculateMoney(rank.getSalePrice());
            holder.amountLabel.setText("销售额(" + money.getUnit() + ")");
            holder.amountText.setText(RegularExpressionUtils.showDecimalPlaces(money.getAmount(), 2));

            // The first three positions get red, yellow and primary, and all others the primary
            // text colour, e.g. position 3 (rank 4) uses colorTextPrimary.
            switch (position) {
                case 0:
                    holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    break;
                case 1:
                    holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                    break;
                case 2:
                    holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    break;
                default:
                    holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    break;
            }

            // A new listener per bind captures the rank at this position.
            holder.itemView.setOnClickListener(new ProductRankItemClickListener(this, rank));

        }
    }

    public void setListener(OnProductRankClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list. Null or empty input leaves it empty and calls showNoMoreFooter
     * instead of refresh.
     */
    public void setRanks(ArrayList<HomeProductSalesRank> ranks) {
        this.ranks.clear();
        // The footer is reset before the data changes so an earlier no-more state does not stay
        // when a new non-empty list arrives.
        setFooterIdle();
        if (ranks != null) {
            if (ranks.size() != 0) {
                this.ranks.addAll(ranks);
                refresh();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    /**
     * Appends a further page. Null or empty input keeps the rows already shown and only calls
     * showNoMoreFooter.
     */
    public void addRanks(ArrayList<HomeProductSalesRank> ranks) {
        setFooterIdle();
        if (ranks != null) {
            if (ranks.size() != 0) {
                this.ranks.addAll(ranks);
                // Earlier rows are kept, so ranks continue from the previous page, e.g. a second
                // page of 10 after 10 starts at rank 11.
                notifyDataSetChanged();
            } else {
                showNoMoreFooter();
            }
        } else {
            showNoMoreFooter();
        }
    }

    /**
     * Holds the row views; the arrow icon and the number typeface are set once here rather than on
     * every bind.
     */
    private class ProductRankViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private RankView rankView;
        private ImageView iconView;
        private TextView quantityLabel;
        private TextView quantityText;
        private TextView amountLabel;
        private TextView amountText;

        private ProductRankViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            rankView = itemView.findViewById(R.id.rank_view);
            iconView = itemView.findViewById(R.id.arrow_icon);
            quantityLabel = itemView.findViewById(R.id.label_text_1);
            quantityText = itemView.findViewById(R.id.value_text_1);
            amountLabel = itemView.findViewById(R.id.label_text_2);
            amountText = itemView.findViewById(R.id.value_text_2);

            iconView.setImageResource(R.drawable.ic_navigate_next_hint_24dp);

            quantityText.setTypeface(AppApplication.getTypeface());
            amountText.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Callback for row taps; receives the same HomeProductSalesRank object that was bound to the
     * row.
     */
    public interface OnProductRankClickListener {
        void onProductRankClick(HomeProductSalesRank rank);
    }
}
