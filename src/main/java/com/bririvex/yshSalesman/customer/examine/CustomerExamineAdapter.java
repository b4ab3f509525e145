/*
 * Binds customer-review rows in a RecyclerView. Each row of view type 0 shows a
 * CustomerExamineBean's name, company type and registered area. Its confirm and back buttons each
 * get a listener that sends the row's customer id to the owning CustomerExamineActivity. The
 * activity is kept in a package-visible field so CustomerPrimaryActionListener and
 * CustomerSecondaryActionListener can call confirmCustomer or rejectCustomer on it.
 */
package com.bririvex.yshSalesman.customer.examine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.activity.customer.CustomerExamineActivity;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.CustomerExamineBean;

import java.util.List;

public class CustomerExamineAdapter extends ListRecyclerAdapter<CustomerExamineBean> {
    /**
     * Read by the two action listeners when a button is clicked, so it must be non-null before any
     * row is tapped.
     */
    CustomerExamineActivity activity;

    public CustomerExamineAdapter(boolean hasHeader, int headerResId, List<CustomerExamineBean> data, CustomerExamineActivity activity) {
        super(hasHeader, headerResId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The superclass bind runs first, and only view type 0 is filled here. Other types are
        // left as the superclass binds them.
        if (viewHolder.getItemViewType() == 0) {
            CommonViewHolder holder = (CommonViewHolder) viewHolder;
            CustomerExamineBean info = this.data.get(position);
            RoundImageView pic = (RoundImageView) holder.getView(R.id.pic_iv);
            TextView nameTv = (TextView) holder.getView(R.id.name_tv);
            TextView enterpriseNameNameTv = (TextView) holder.getView(R.id.enterprise_name_name_tv);
            TextView enterpriseTypeTv = (TextView) holder.getView(R.id.enterprise_type_tv);
            TextView addressTv = (TextView) holder.getView(R.id.address_tv);
            TextView reviewTv = (TextView) holder.getView(R.id.confrim_tv);
            TextView backTv = (TextView) holder.getView(R.id.back_tv);
            String userName = info.getUserName();
            String customerName = info.getCustomerName();
            String typeName = info.getTypeName();
            String address = info.getAddress();
            nameTv.setText(customerName);
            // The customer name appears twice, bare as the title and after a company-name label.
            // Labels are joined by string concatenation, so a null value shows as the text null.
            enterpriseNameNameTv.setText("企业名称:" + customerName);
            enterpriseTypeTv.setText("企业类型:" + typeName);
            addressTv.setText("注册地区:" + address);
            String customerId = info.getCustomerId();
            // New listeners are made on every bind, so a recycled row always calls back with the
            // id of the bean it now shows.
            reviewTv.setOnClickListener(new CustomerPrimaryActionListener(this, customerId));
            backTv.setOnClickListener(new CustomerSecondaryActionListener(this, customerId));
        }
    }
}
