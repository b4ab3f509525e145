/*
 * List adapter for customer map entries that shows each as a title (customer name) and subtitle
 * (address) in item_customer_map; the matching _ViewBinding class looks up the views, and rows are
 * filled from getItem.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.workTable.bean.CustomerMapBean;
import com.bririvex.yshSalesman.core.base.BindingRecyclerAdapter;

public class CustomerMapAdapter extends BindingRecyclerAdapter<CustomerMapBean.CustomerMapItemBean> {

    public CustomerMapAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same holder type, and parent and viewType are not consulted.
        return new ItemViewHolder();
    }


    // Views are assigned by CustomerMapAdapter$ItemViewHolder_ViewBinding
    final class ItemViewHolder extends ViewHolder {

        TextView textTitle;
        TextView textSubTitle;

        ItemViewHolder() {
            super(R.layout.item_customer_map);
        }

        /**
         * getItem comes from BindingRecyclerAdapter; both text fields must already be bound, or
         * setText is called on null.
         */
        @Override
        public void onBindView(int position) {
            CustomerMapBean.CustomerMapItemBean item = getItem(position);
            textTitle.setText(item.customerName);
            textSubTitle.setText(item.address);
        }

        @Override
        public void onClick(View v) {
            // Leaves click handling entirely to the base holder.
            super.onClick(v);
        }
    }
}
