/*
 * Binds customer rows for a picking list. Each row shows a letter avatar drawn from the first
 * character of the customer's name, then the name, the customer number and the delivery address,
 * the last two behind fixed label prefixes. Footer rows keep the base adapter's binding, and taps
 * are wired only while a listener is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.base.OnItemSelectListener;
import com.bririvex.yshSalesman.core.bean.Customer;

import java.util.List;

/**
 * Customers to pick from: name, number and delivery address per row. A tap hands the row position
 * to the listener.
 */
public class CustomerListAdapter2 extends ListRecyclerAdapter<Customer> {

    OnItemSelectListener listener;

    public CustomerListAdapter2(boolean showFooter, int layoutId, List<Customer> data) {
        super(showFooter, layoutId, data);
    }

    /**
     * Only rows bound after this call get a tap handler, so set the listener before the list is
     * bound or rebind the rows afterwards.
     */
    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // View type 0 is a customer row; the footer keeps the base binding.
        if (holder.getItemViewType() != 0) {
            return;
        }
        Customer customer = data.get(position);
        CommonViewHolder customerHolder = (CommonViewHolder) holder;
        RoundImageView customerPic = (RoundImageView) customerHolder.getView(R.id.customer_pic);
        TextView customerName = (TextView) customerHolder.getView(R.id.tv_name);
        TextView customerNo = (TextView) customerHolder.getView(R.id.customer_no);
        TextView customerAddress = (TextView) customerHolder.getView(R.id.customer_address);

        // The url is empty, so Glide shows the drawn avatar; for the name "张三" the circle carries
        // "张".
        GlideImageUtils.newInstance()
                .showImageView(context, customerPic, "", GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(customer.getCustomerName(), 0, 1)));
        customerName.setText(customer.getCustomerName());
        customerNo.setText("客户编号：" + customer.getCustomerNo());
        customerAddress.setText("收货地址：" + customer.getAddress());
        if (listener != null) {
            // The position is captured at bind time and handed on together with this adapter.
            customerHolder.itemView.setOnClickListener(new PositionClickListener2(this, position));
        }
    }
}
