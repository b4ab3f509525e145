/*
 * Binds customer order cards in a RecyclerView. For each row of view type 0 it reads the order
 * part of an OrderListBean, loads the avatar and fills the name, date, amounts and a nested goods
 * list. It picks a status badge from two codes, the after-sales code and the order status. Tapping
 * the card or a goods row opens NewOrderDetailActivity for the order id, and the refund button
 * forwards that id to the OrderActionListener set through setListener.
 */
package com.bririvex.yshSalesman.order.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.TimeUtil;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.comm.widget.SquareListView;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.NewCustomerOrderListBean;
import com.bririvex.yshSalesman.core.bean.OrderGoodsDataBean;

import java.util.List;

public class NewCustomerOrderAdapter extends ListRecyclerAdapter<NewCustomerOrderListBean.OrderListBean> {
    /**
     * Holds only the goods adapter from the most recent bind; each bound row's list keeps its own
     * instance.
     */
    OrderGoodsAdapter goodsAdapter;
    /**
     * Read by OrderReturnClickListener at click time, not at bind time, so it must be set before a
     * refund button is tapped.
     */
    OrderActionListener listener;

    public interface OrderActionListener {
        /**
         * Receives the int order id of the row whose refund button was clicked.
         */
        void onOrderAction(int i);
    }

    public NewCustomerOrderAdapter(boolean hasHeader, int headerResId, List<NewCustomerOrderListBean.OrderListBean> data) {
        super(hasHeader, headerResId, data);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Only view type 0 rows get order data; the superclass bind above runs first for every
        // type.
        if (viewHolder.getItemViewType() == 0) {
            final NewCustomerOrderListBean.OrderListBean info = this.data.get(position);
            CommonViewHolder holder = (CommonViewHolder) viewHolder;
            RoundImageView customerImg = (RoundImageView) holder.getView(R.id.customer_img);
            TextView nameTv = (TextView) holder.getView(R.id.name_tv);
            TextView stateOrderTv = (TextView) holder.getView(R.id.state_order_tv);
            TextView dateTv = (TextView) holder.getView(R.id.date_tv);
            TextView priceTv = (TextView) holder.getView(R.id.price_tv);
            TextView freightPriceTv = (TextView) holder.getView(R.id.freight_price_tv);
            TextView applyRefundTv = (TextView) holder.getView(R.id.apply_refund_tv);
            final SquareListView goodsList = (SquareListView) holder.getView(R.id.goods_list);
            NewCustomerOrderListBean.OrderInfoBean orderInfoBean = info.getOrder();
            String name = orderInfoBean.getCustomerName();
            long updateTime = orderInfoBean.getCreateTime();
            Double untaxedAmount = orderInfoBean.getReceivableAmount();
            String customer_url = orderInfoBean.getHeadimgurl();
            GlideImageUtils.newInstance().showImageView(this.context, customer_url, R.mipmap.ic_default_customer_avatar, R.mipmap.ic_default_customer_avatar, customerImg);
            nameTv.setText(name);
            freightPriceTv.setText("(含运费 ¥" + orderInfoBean.getFreightCharge() + ")");
            // The creation time is shown only when positive, and zero or a negative value clears
            // the text so a recycled row drops another order's date. The long is made into a
            // string before formatting.
            if (updateTime > 0) {
                dateTv.setText(TimeUtil.stringPointDate(updateTime + ""));
            } else {
                dateTv.setText("");
            }
            // The receivable amount is a Double printed through concatenation, so 120.5 shows as
            // ￥120.5 and 120 as ￥120.0.
            priceTv.setText("￥" + untaxedAmount);
            List<OrderGoodsDataBean> list = info.getListData();
            // A fresh OrderGoodsAdapter is built for each bind that has goods. A null or empty
            // list detaches the adapter, so a reused row shows no stale goods.
            if (list != null && list.size() > 0) {
                this.goodsAdapter = new OrderGoodsAdapter(this.context, list);
                goodsList.setAdapter(this.goodsAdapter);
            } else {
                goodsList.setAdapter(null);
            }
            // Both codes are unboxed below, so getStatus and getIsReturnd must return non-null
            // values.
            Integer orderStatus = orderInfoBean.getStatus();
            Integer status = orderInfoBean.getIsReturnd();
            // 0: no after-sales request, 3: return/exchange request refused, anything else: after-sales in progress
            if (status.intValue() == 0) {
                // With no after-sales request, statuses 1 (unpaid) and 2 (awaiting shipment) are
                // red, and 3 (cancelled), 4 (shipped) and 6 (received) are green. Only 4 and 6
                // show the refund button.
                switch (orderStatus.intValue()) {
                    case 1:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_red);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorRed));
                        stateOrderTv.setText("未支付");
                        applyRefundTv.setVisibility(View.GONE);
                        break;
                    case 2:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_red);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorRed));
                        stateOrderTv.setText("待发货");
                        applyRefundTv.setVisibility(View.GONE);
                        break;
                    case 3:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_green);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorPrimary));
                        stateOrderTv.setText("已取消");
                        applyRefundTv.setVisibility(View.GONE);
                        break;
                    case 4:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_green);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorPrimary));
                        stateOrderTv.setText("已发货");
                        applyRefundTv.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_green);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorPrimary));
                        stateOrderTv.setText("已收货");
                        applyRefundTv.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (status.intValue() == 3) {
                // After a refused return, statuses 2, 4 and 6 keep their usual badge with a
                // refused-return suffix. The refund button is hidden whatever the status.
                switch (orderStatus.intValue()) {
                    case 2:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_red);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorRed));
                        stateOrderTv.setText("待发货(已拒绝退换货)");
                        break;
                    case 4:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_green);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorPrimary));
                        stateOrderTv.setText("已发货(已拒绝退换货)");
                        break;
                    case 6:
                        stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_green);
                        stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorPrimary));
                        stateOrderTv.setText("已收货(已拒绝退换货)");
                        break;
                }
                applyRefundTv.setVisibility(View.GONE);
            } else {
                // The order status is not consulted here; every such row gets the same red badge
                // and a hidden refund button.
                stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_red);
                stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorRed));
                stateOrderTv.setText("售后中");
                applyRefundTv.setVisibility(View.GONE);
            }
            // The card, its goods rows and the refund button all get new listeners on every bind,
            // each holding this row's order id.
            int orderId = orderInfoBean.getOrderId();
            viewHolder.itemView.setOnClickListener(new OrderDetailClickListener(this, orderId));
            goodsList.setOnItemClickListener(new OrderDetailItemClickListener(this, orderId));
            applyRefundTv.setOnClickListener(new OrderReturnClickListener(this, orderId));
        }
    }

    /**
     * Replaces any earlier listener. The refund handler reads this field on click, so a listener
     * set after binding still takes effect.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }
}
