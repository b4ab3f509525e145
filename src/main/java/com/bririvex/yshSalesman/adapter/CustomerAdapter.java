/*
 * Binds customer rows in a paged list: each data row gets a letter avatar, name, type badge,
 * status, number, source and salesman. Its buttons get listeners that capture the bound Customer.
 * The base ListRecyclerAdapter handles the footer row.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.StatusUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.Customer;

import java.util.List;

public class CustomerAdapter extends ListRecyclerAdapter<Customer> {

    public CustomerAdapter(boolean showFooter, int layoutId, List<Customer> mItems) {
        super(showFooter, layoutId, mItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // View type 0 is a data row; any other type, such as the footer, is bound only by the base
        // class.
        if (holder.getItemViewType() != 0) {
            return;
        }
        // The position indexes data directly, because only data rows reach this point.
        Customer mCustomer = data.get(position);
        CommonViewHolder mHolder = (CommonViewHolder) holder;
        RoundImageView customerPic = (RoundImageView) mHolder.getView(R.id.customer_pic);
        TextView customerName = (TextView) mHolder.getView(R.id.tv_name);
        TextView typeTxt = (TextView) mHolder.getView(R.id.customer_type);
        TextView statusTxt = (TextView) mHolder.getView(R.id.customer_status);
        TextView customerNo = (TextView) mHolder.getView(R.id.customer_no);
        TextView messageSource = (TextView) mHolder.getView(R.id.message_resuorce);
        TextView salesman = (TextView) mHolder.getView(R.id.customer_salesman);

        // The placeholder drawable is built from the first character of the customer name, so the
        // name needs at least one character here.
        GlideImageUtils.newInstance()
                .showImageView(context, customerPic, "", GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(mCustomer.getCustomerName(), 0, 1)));
        customerName.setText(mCustomer.getCustomerName());
        StatusUtils.setCustomerTypeBgColor(mCustomer.getCustomerType(), typeTxt);
        // The status goes through Integer.valueOf before StatusUtils maps it to display text.
        statusTxt.setText("客户状态：" + StatusUtils.getCustomerStatus(Integer.valueOf(mCustomer.getStatus())));
        customerNo.setText("客户编号：" + mCustomer.getCustomerNo());
        messageSource.setText("客户来源：" + mCustomer.getMessageResuorce());
        salesman.setText("业务员：" + mCustomer.getSalesman());


        // Phone and SMS buttons are hidden, but their listeners are still attached below, so they
        // act only if the views are made visible elsewhere.
        mHolder.getView(R.id.item_customer_phone).setVisibility(View.GONE);
        mHolder.getView(R.id.item_customer_sms).setVisibility(View.GONE);
        // New listeners are created on every bind because holders are recycled; reusing one would
        // keep the previous row's Customer.
        mHolder.getView(R.id.item_customer_order_record).setOnClickListener(new OrderRecordClickListener(this, mCustomer));


        mHolder.getView(R.id.item_customer_phone).setOnClickListener(new CustomerDialogClickListener(this, mCustomer));
        mHolder.getView(R.id.item_customer_sms).setOnClickListener(new CustomerSmsClickListener(this, mCustomer));
        //进入客户详情界面
        mHolder.itemView.setOnClickListener(new CustomerDetailClickListener(this, mCustomer));
    }
}
