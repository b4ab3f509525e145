/*
 * Shows goods lines in a RecyclerView adapter that has two row layouts. The mode given to the
 * constructor picks the layout: mode 1 shows every row in a simple layout with stock and suggested
 * retail price. Other modes put the full layout, with a check icon and a delete button, at
 * position 0 and leave the other positions to the base class. Each bind reads goodsList at the
 * bind position and attaches new listeners that carry that row's goods. Callers fill the list
 * through setGoodsList and register for events through setListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.AmountPickerView;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.GoodsData;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends ThemedDialog {
    GoodsListener listener;
    /**
     * Fixed at construction; the value 1 puts every row in the simple layout.
     */
    private final int mode;
    List<GoodsData.GoodsListBean> goodsList = new ArrayList<>();


    /**
     * With mode 1, positions 0, 1 and 2 all return type 1. In other modes, position 0 returns type
     * 0 and position 1 is decided by the base class. createDataViewHolder builds holders only for
     * types 0 and 1.
     */
    @Override
    public int getDataViewType(int position) {
        if (mode == 1) {
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return super.getDataViewType(position);
    }

    public List<com.bririvex.yshSalesman.core.bean.GoodsData.GoodsListBean> getGoodsList() {
        return goodsList;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds first; the instanceof checks then choose the layout, so holders of
        // other classes get only the base binding.
        super.onBindViewHolder(holder, position);
        if (holder instanceof GoodsSimpleViewHolder) {
            // goodsList is indexed by the adapter position directly, so position n shows
            // goodsList[n].
            final com.bririvex.yshSalesman.core.bean.GoodsData.GoodsListBean goods = goodsList.get(position);
            GoodsSimpleViewHolder goodsViewHolder = (GoodsSimpleViewHolder) holder;
            goodsViewHolder.goodsName.setText(String.valueOf(goods.getGoodsName()));
            goodsViewHolder.format.setText(String.valueOf(goods.getFormat()));
            // Stock count and suggested retail price share one line; both prices are formatted by
            // showDecimalPlaces with 2.
            goodsViewHolder.stockText.setText("库存 " + goods.getStockNum() + "  建议零售价" + RegularExpressionUtils.showDecimalPlaces(goods.getSale(), 2) + "元");
            goodsViewHolder.supplyPrice.setText(RegularExpressionUtils.showDecimalPlaces(goods.getSupplyPrice(), 2) + "元");
            // A new drawable is made on each bind and gives the format label a yellow rectangle;
            // GradientDrawable takes the corner radius in pixels, so the corners are 6 px.
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(ContextCompat.getColor(context, R.color.colorYellow));
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(6);
            goodsViewHolder.format.setBackground(gd);
            goodsViewHolder.amountPicker.setAmount(goods.getNumber());
            // A new listener tied to this row's goods is set on every bind, because holders are
            // reused for other rows.
            goodsViewHolder.amountPicker.setOnAmountPickerViewListener(new GoodsAmountListener(this, goods));
        } else if (holder instanceof GoodsViewHolder) {
            final GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            final com.bririvex.yshSalesman.core.bean.GoodsData.GoodsListBean goods = goodsList.get(position);
            goodsViewHolder.goodsName.setText(String.valueOf(goods.getGoodsName()));
            goodsViewHolder.format.setText(String.valueOf(goods.getFormat()));
            goodsViewHolder.price.setText(RegularExpressionUtils.showDecimalPlaces(goods.getSupplyPrice(), 2) + "元");
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(ContextCompat.getColor(context, R.color.colorYellow));
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(6);
            goodsViewHolder.format.setBackground(gd);
            goodsViewHolder.amountPicker.setAmount(goods.getNumber());
            goodsViewHolder.amountPicker.setOnAmountPickerViewListener(new GoodsAmountChangeListener(this, goods, position));
            // The icon is set from the checked flag on every bind, so a reused holder does not
            // keep the previous row's check state.
            if (goods.isChecked()) {
                goodsViewHolder.checkIcon.setImageResource(R.drawable.ic_check2);
            } else {
                goodsViewHolder.checkIcon.setImageResource(R.drawable.ic_uncheck2);
            }

            // The check listener also receives the holder so it can reach the icon; the delete
            // listener receives the position captured at bind time.
            goodsViewHolder.checkIcon.setOnClickListener(new GoodsCheckClickListener(this, goods, goodsViewHolder));
            goodsViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, goods, position));
        }
    }

    public void setListener(GoodsListener listener) {
        this.listener = listener;
    }

    /**
     * The data row count equals the size of goodsList, so an empty list gives no data rows.
     */
    @Override
    protected int getDataCount() {
        return goodsList.size();
    }

    /**
     * A null argument is ignored and keeps the current items; an empty list clears them.
     */
    public void setGoodsList(List<com.bririvex.yshSalesman.core.bean.GoodsData.GoodsListBean> goodsList) {
        if (goodsList == null) {
            return;
        }
        // Copies first, so passing this adapter's own list (for example from getGoodsList) is
        // not emptied by clear() before addAll().
        List<GoodsData.GoodsListBean> list = new ArrayList<GoodsData.GoodsListBean>(goodsList);
        this.goodsList.clear();
        this.goodsList.addAll(list);
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * needLoadMore goes to the base class unchanged; mode fixes the row layouts for the adapter's
     * lifetime.
     */
    public GoodsAdapter(boolean needLoadMore, int mode) {
        super(needLoadMore);
        this.mode = mode;
    }

    /**
     * Type 0 inflates list_item_goods into a GoodsViewHolder and type 1 inflates
     * list_item_add_goods3 into a GoodsSimpleViewHolder; any other type gets null.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View goodsView = LayoutInflater.from(context).inflate(R.layout.list_item_goods, parent, false);
                return new GoodsViewHolder(goodsView);
            case 1:
                View simpleGoodsView = LayoutInflater.from(context).inflate(R.layout.list_item_add_goods3, parent, false);
                return new GoodsSimpleViewHolder(simpleGoodsView);
        }
        return null;
    }

    /**
     * Callbacks for whoever registers through setListener; until then the listener field is null.
     */
    public interface GoodsListener {
        void onAddGoods();

        void onRefresh2();

        void onCheckChanged(int position, View view, boolean isChecked, GoodsData.GoodsListBean goods);
    }

    /**
     * Full row: name, format, price, quantity picker, check icon and delete button. checkIcon is
     * package-visible, while the other views are private.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView goodsName;
        private TextView price;
        private TextView format;
        private AmountPickerView amountPicker;
        ImageView checkIcon;
        private ImageButton deleteButton;

        private GoodsViewHolder(View itemView) {
            super(itemView);
            deleteButton = (ImageButton) itemView.findViewById(R.id.delete_button);
            checkIcon = (ImageView) itemView.findViewById(R.id.check_icon);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            format = (TextView) itemView.findViewById(R.id.format);
            price = (TextView) itemView.findViewById(R.id.price);
            amountPicker = (AmountPickerView) itemView.findViewById(R.id.amount_picker_view);
        }

    }


    /**
     * Simple row for mode 1: name, format, stock text, supply price and quantity picker, with no
     * check icon or delete button.
     */
    private class GoodsSimpleViewHolder extends RecyclerView.ViewHolder {
        private TextView supplyPrice;
        private TextView goodsName;
        private TextView format;
        private TextView stockText;
        private AmountPickerView amountPicker;


        private GoodsSimpleViewHolder(View itemView) {
            super(itemView);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            format = (TextView) itemView.findViewById(R.id.format);
            stockText = (TextView) itemView.findViewById(R.id.stock_text);
            supplyPrice = (TextView) itemView.findViewById(R.id.price);
            amountPicker = (AmountPickerView) itemView.findViewById(R.id.amount_picker_view);
        }

    }
}
