/*
 * Binds order rows: each row shows the salesman's initial avatar and name, creation time, a status
 * colour and icon, sales amount, receipt state, order number, customer and theme. Only rows of
 * view type 0 are filled, after the base class has bound the holder. Orders with status 38, 39 or
 * 20 are drawn in the hint colour and lose their click handler; every other order uses normal
 * colours and opens its details through OrderDetailsClickListener. Colours and backgrounds are set
 * in both branches so a recycled row never keeps a previous order's look.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.util.StatusUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.OrderContractModel;
import com.netease.nim.uikit.R;

import java.util.List;

/**
 * Items are OrderContractModel.DataListBean entries read from the base class's data list by
 * adapter position.
 */
public class OrderContractAdapter extends ListRecyclerAdapter<OrderContractModel.DataListBean> {

    public OrderContractAdapter(boolean this_has_header, int item_layout, List<OrderContractModel.DataListBean> data) {
        super(this_has_header, item_layout, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only holders of view type 0 are bound here; the cast below assumes such holders are
        // CommonViewHolder.
        if (holder.getItemViewType() == 0) {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            OrderContractModel.DataListBean dataListBean = data.get(position);
            ImageView imageViewStatus = (ImageView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.imageViewStatus);
            RoundImageView roundImageView = (RoundImageView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.default_roundimageview);
            TextView textViewSalesman = (TextView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.textViewSalesman);
            // The status text is shown in the view with id textViewTitle.
            TextView textViewStatus = (TextView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.textViewTitle);
            // This id and the colour ids below come from the imported R class, not the app's own R
            // used for the other views.
            TextView textViewTime = (TextView) commonViewHolder.getView(R.id.textViewTime);
            TextView textViewAmount = (TextView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.textViewAmount);
            TextView textViewReceipt = (TextView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.textViewReceipt);
            TextView textViewOrderNum = (TextView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.textViewOrderNum);
            TextView textViewCustomerName = (TextView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.textViewCustomerName);
            TextView textViewTheme = (TextView) commonViewHolder.getView(com.bririvex.yshSalesman.R.id.textViewTheme);
            View lineVerticalSalesman = commonViewHolder.getView(com.bririvex.yshSalesman.R.id.lineVerticalSalesman);
            View lineVerticalStatus = commonViewHolder.getView(com.bririvex.yshSalesman.R.id.lineVerticalStatus);
            View lineVerticalTime = commonViewHolder.getView(com.bririvex.yshSalesman.R.id.lineVerticalTime);
            View lineVerticalAmount = commonViewHolder.getView(com.bririvex.yshSalesman.R.id.lineVerticalAmount);
            View lineVerticalReceipt = commonViewHolder.getView(com.bririvex.yshSalesman.R.id.lineVerticalReceipt);
            // Avatar letter: first character of the salesman name, or "-" when the name is null or
            // empty, e.g. "Zhao" gives "Z" and "" gives "-"; the guard keeps substring(0, 1) from
            // running on an empty name.
            String salesmanInitial = TextUtils.isEmpty(dataListBean.getSaleman()) ? "-"
                    : TextUtils.substring(dataListBean.getSaleman(), 0, 1);
            // Shows the letter drawable with an empty image URL; the branches below draw it again
            // with the colour for the row's state.
            GlideImageUtils.newInstance().showImageView(context, roundImageView, "", GlideImageUtils.newInstance().getViewDrawable(context, salesmanInitial));
            textViewSalesman.setText(dataListBean.getSaleman());
            textViewTime.setText(dataListBean.getCreateTime());
            // Both calls take the status code; one styles the status text view and the other the
            // status image.
            StatusUtils.setOrderStatusBgColor(dataListBean.getStatus(), textViewStatus);
            StatusUtils.setOrderStatusBg(dataListBean.getStatus(), imageViewStatus);
            // Receivable amount formatted by showDecimalPlaces with 2 as the digit count, after
            // the label "Actual sales:".
            textViewAmount.setText("实际销售额：" + RegularExpressionUtils.showDecimalPlaces(dataListBean.getReceivableAmount(), 2));
            // The receipt flag is turned into display text by StatusUtils.getOrderReceipt.
            textViewReceipt.setText("是否收款：" + StatusUtils.getOrderReceipt(dataListBean.getIsReceipt()));
            textViewOrderNum.setText("订单编号：" + dataListBean.getOrderNum());
            textViewCustomerName.setText("客户名称：" + dataListBean.getCustomerName());
            textViewTheme.setText("订单主题：" + dataListBean.getTheme());
            // Statuses 38, 39 and 20 take the hint-coloured look with no click handler; every
            // other status takes the normal look and opens order details.
            if (dataListBean.getStatus() == 38 || dataListBean.getStatus() == 39 || dataListBean.getStatus() == 20) {
                // Letter drawable redrawn with the hint colour passed as its extra argument.
                GlideImageUtils.newInstance().showImageView(context, roundImageView, "", GlideImageUtils.newInstance().getViewDrawable(context, salesmanInitial, ContextCompat.getColor(context, R.color.colorTextHint)));
                textViewSalesman.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                textViewTime.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                textViewAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                textViewReceipt.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                textViewOrderNum.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                textViewCustomerName.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                textViewTheme.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                lineVerticalSalesman.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                lineVerticalStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                lineVerticalTime.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                lineVerticalAmount.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                lineVerticalReceipt.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                // Clearing the listener stops a recycled row that held a clickable order from
                // opening details for this one.
                holder.itemView.setOnClickListener(null);
            } else {
                // Normal look: name and time in the primary text colour, the other lines in
                // secondary, and separators from the line drawable.
                GlideImageUtils.newInstance().showImageView(context, roundImageView, "", GlideImageUtils.newInstance().getViewDrawable(context, salesmanInitial));
                textViewSalesman.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                textViewTime.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                textViewAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary));
                textViewReceipt.setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary));
                textViewOrderNum.setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary));
                textViewCustomerName.setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary));
                textViewTheme.setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary));
                // setBackgroundResource replaces the solid colour the hint branch may have left on
                // a recycled separator.
                lineVerticalSalesman.setBackgroundResource(com.bririvex.yshSalesman.R.drawable.line_passwordinputview_a);
                lineVerticalStatus.setBackgroundResource(com.bririvex.yshSalesman.R.drawable.line_passwordinputview_a);
                lineVerticalTime.setBackgroundResource(com.bririvex.yshSalesman.R.drawable.line_passwordinputview_a);
                lineVerticalAmount.setBackgroundResource(com.bririvex.yshSalesman.R.drawable.line_passwordinputview_a);
                lineVerticalReceipt.setBackgroundResource(com.bririvex.yshSalesman.R.drawable.line_passwordinputview_a);
                // The handler captures this bean, so the click opens the order bound here.
                holder.itemView.setOnClickListener(new OrderDetailsClickListener(this, dataListBean));
            }
        }
    }
}
