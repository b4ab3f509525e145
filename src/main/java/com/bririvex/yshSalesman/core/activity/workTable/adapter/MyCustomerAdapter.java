/*
 * Fills each customer row of MyCustomerActivity's list with avatar, name, link status, customer
 * number, enterprise details and region, and wires three per-row click handlers. Link state
 * depends only on whether customerNo is empty, and it decides which controls are visible. For
 * unlinked customers the activity's isSelf flag further gates the link controls. Row data and the
 * inflated views come from ListRecyclerAdapter, whose onBindViewHolder runs first.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.activity.workTable.MyCustomerActivity;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyCustomerBean;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;

import java.util.List;

public class MyCustomerAdapter extends ListRecyclerAdapter<MyCustomerBean.CustomerList> {

    /**
     * AssociateClickListener and OrderClickListener read relateCustomer, isSelf and targetUserId
     * through this field, so it must be non-null.
     */
    MyCustomerActivity activity;

    public MyCustomerAdapter(boolean hasFooter, int layoutResId, List<MyCustomerBean.CustomerList> mData
            , MyCustomerActivity activity) {
        super(hasFooter, layoutResId, mData);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds first; this override only adds to rows of view type 0 and leaves
        // any other view type untouched.
        super.onBindViewHolder(holder, position);
        if (holder.getItemViewType() == 0) {
            CommonViewHolder vh = (CommonViewHolder) holder;
            MyCustomerBean.CustomerList bean = data.get(position);

            RoundImageView rvCustomerIcon = (RoundImageView) vh.getView(R.id.rv_customer_icon);
            TextView tvCustomerName = (TextView) vh.getView(R.id.tv_customer_name);
            TextView tvCustomerStatus = (TextView) vh.getView(R.id.tv_customer_status);
            TextView tvCustomerNo = (TextView) vh.getView(R.id.tv_customer_no);
            TextView tvEnterpriseName = (TextView) vh.getView(R.id.tv_enterprise_name);
            TextView tvEnterpriseType = (TextView) vh.getView(R.id.tv_enterprise_type);
            TextView tvRegion = (TextView) vh.getView(R.id.tv_region);
            TextView tvAssociate = (TextView) vh.getView(R.id.tv_associate);
            TextView tvOrder = (TextView) vh.getView(R.id.tv_order);
            TextView tvLabelAssociate = (TextView) vh.getView(R.id.tv_labelAssociate);

            String customerName = bean.customerName;
            String customerNo = bean.customerNo;
            // typeId holds the type name, which is shown verbatim after the enterprise-type label.
            String typeId = bean.typeName;
            String address = bean.address;
            String headImgUrl = bean.headImgUrl;
            String customerId = bean.customerId;

            // Loads the head image into the round avatar, with default_head for both fallback
            // drawables.
            GlideImageUtils.newInstance().showImageView(context, headImgUrl, R.drawable.default_head, R.drawable.default_head, rvCustomerIcon);

            tvCustomerName.setText(customerName);
            // A customer number means the customer is linked; otherwise only the owner may link it
            if (!TextUtils.isEmpty(customerNo)) {
                // Each branch sets every toggled view explicitly, because a recycled holder keeps
                // the visibility left by the row bound before it.
                tvCustomerStatus.setBackgroundResource(com.netease.nim.uikit.R.color.colorPrimary);
                tvCustomerStatus.setText("已关联首营资料");
                tvAssociate.setVisibility(View.GONE);
                tvLabelAssociate.setVisibility(View.GONE);
                tvOrder.setVisibility(View.VISIBLE);
                tvCustomerNo.setText("客户编号: " + customerNo);
            } else {
                tvCustomerStatus.setBackgroundResource(com.netease.nim.uikit.R.color.colorRed);
                tvCustomerStatus.setText("未关联首营资料");
                // Unlinked rows show the link button and its label only when the list belongs to
                // the current user.
                if (activity.isSelf) {
                    tvAssociate.setVisibility(View.VISIBLE);
                    tvLabelAssociate.setVisibility(View.VISIBLE);
                } else {
                    tvAssociate.setVisibility(View.GONE);
                    tvLabelAssociate.setVisibility(View.GONE);
                }
                tvOrder.setVisibility(View.GONE);
                tvCustomerNo.setText("客户编号: 无");
            }
            // The enterprise name repeats customerName, and a null field renders as the text null
            // after its label.
            tvEnterpriseName.setText("企业名称: " + customerName);
            tvEnterpriseType.setText("企业类型: " + typeId);
            tvRegion.setText("注册地区: " + address);
            // Listeners are rebuilt on every bind so a recycled row never carries the previous
            // customer's id; the order control gets a listener even while it is hidden.
            tvAssociate.setOnClickListener(new AssociateClickListener(this, customerId));
            tvOrder.setOnClickListener(new OrderClickListener(this, customerId));
            holder.itemView.setOnClickListener(new CustomerDetailClickListener(this, customerNo, customerId));
        }
    }
}
