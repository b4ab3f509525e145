/*
 * Fills a RecyclerView with commission records. Each row shows the order number, a ￥-prefixed
 * commission, an optional salesperson label, the delivery time and a status text, and each row
 * holds a nested horizontal list of product images. getItem from BindingRecyclerAdapter supplies
 * the row data by position.
 */
package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.mine.bean.CommissionListBean;
import com.bririvex.yshSalesman.core.base.BindingRecyclerAdapter;

public class CommissionListAdapter extends BindingRecyclerAdapter<CommissionListBean.CommissionListItemBean> {
    
    public CommissionListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row holder and layout.
        return new ItemViewHolder();
    }

    final class ItemViewHolder extends ViewHolder {
        TextView textOrder;
        TextView textValue;
        TextView textTime;
        TextView textSaler;
        TextView textState;
        RecyclerView listProduct;

        /**
         * One product adapter per holder, created once and reused; onBindView only swaps its items
         * on recycle.
         */
        private CommissionProductListAdapter productAdapter = new CommissionProductListAdapter(CommissionListAdapter.this.getContext());

        ItemViewHolder() {
            super(R.layout.layout_item_commission_list);
            // Relies on listProduct already being bound once the super constructor returns, since
            // the field is used right after it.
            listProduct.setAdapter(productAdapter);
        }

        @Override
        public void onBindView(int position) {
            CommissionListBean.CommissionListItemBean data = getItem(position);
            textOrder.setText("订单号：" + data.orderNum);
            textValue.setText("￥" + data.orderCommission);
            // A null or empty salerName gives a blank line instead of a label with no name after
            // it.
            textSaler.setText(TextUtils.isEmpty(data.salerName) ? "" : "业务员：" + data.salerName);
            textTime.setText(data.deliveryTime);
            // Only status 1 gets the income label. Any other value, for example 0 or 2, shows
            // "已到账微信".
            textState.setText(data.status == 1 ? "提成收入" : "已到账微信");
            productAdapter.setItems(data.listData);
        }

        @Override
        public void onClick(View v) {
            // Adds nothing of its own and defers to the base holder's click handling.
            super.onClick(v);
        }
    }
}
