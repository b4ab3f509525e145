/*
 * Binds return-review cards in a RecyclerView. For each row of view type 0 it reads the return
 * record of a ReturnOrderListBean and shows the operator name, avatar, a review badge, the
 * submission time and the return amount. It also fills a nested OrderGoodsAdapter list. Tapping
 * the card or any goods row opens NewOrderDetailActivity for the record's order id through
 * OrderDetailClickHandler and OrderDetailItemClickHandler, which read this adapter's context.
 */
package com.bririvex.yshSalesman.order.list;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.TimeUtil;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.comm.widget.SquareListView;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.OrderGoodsDataBean;
import com.bririvex.yshSalesman.core.bean.ReturnExamineListBean;

import java.util.List;

public class ReturnExamineAdapter extends ListRecyclerAdapter<ReturnExamineListBean.ReturnOrderListBean> {
    /**
     * Only the goods adapter from the latest bind is kept here; each row's list holds its own.
     */
    OrderGoodsAdapter goodsAdapter;

    public ReturnExamineAdapter(boolean hasHeader, int headerResId, List<ReturnExamineListBean.ReturnOrderListBean> data) {
        super(hasHeader, headerResId, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The superclass bind runs first, and other view types are not touched here.
        if (viewHolder.getItemViewType() == 0) {
            CommonViewHolder holder = (CommonViewHolder) viewHolder;
            RoundImageView customerImg = (RoundImageView) holder.getView(R.id.customer_img);
            TextView nameTv = (TextView) holder.getView(R.id.name_tv);
            TextView stateOrderTv = (TextView) holder.getView(R.id.state_order_tv);
            TextView dateTv = (TextView) holder.getView(R.id.date_tv);
            TextView priceTv = (TextView) holder.getView(R.id.price_tv);
            // The view is cast to SquareListView, so the layout must use that widget at
            // goods_list.
            ListView goodsList = (SquareListView) holder.getView(R.id.goods_list);
            ReturnExamineListBean.ReturnOrderListBean info = this.data.get(position);
            ReturnExamineListBean.ReturnOrderBean returnfOrderBean = info.getOrderReturnd();
            String customer_url = returnfOrderBean.getHeadimgurl();
            String nickName = returnfOrderBean.getOperationName();
            // The status is unboxed below, so getStatus must not return null.
            Integer state = returnfOrderBean.getStatus();
            String addTime = returnfOrderBean.getAddTime();
            Double returndAmount = returnfOrderBean.getReturndAmount();
            GlideImageUtils.newInstance().showImageView(this.context, customer_url, R.mipmap.ic_default_customer_avatar, R.mipmap.ic_default_customer_avatar, customerImg);
            nameTv.setText(nickName);
            // Status 1 shows approved in green, and 2 shows rejected in red. Any other code clears
            // the badge text and background.
            if (1 == state.intValue()) {
                stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_green);
                stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorPrimary));
                stateOrderTv.setText("审核通过");
            } else if (2 == state.intValue()) {
                stateOrderTv.setBackgroundResource(R.drawable.btn_round_order_red);
                stateOrderTv.setTextColor(this.context.getResources().getColor(com.netease.nim.uikit.R.color.colorRed));
                stateOrderTv.setText("审核驳回");
            } else {
                stateOrderTv.setBackgroundResource(0);
                stateOrderTv.setText("");
            }
            // The time arrives as a string here. A null or empty value clears the date so a
            // recycled row shows none.
            if (!TextUtils.isEmpty(addTime)) {
                dateTv.setText(TimeUtil.stringPointDate(addTime));
            } else {
                dateTv.setText("");
            }
            // Concatenation prints the Double as is, so 99.9 shows as ￥99.9.
            priceTv.setText("￥" + returndAmount);
            List<OrderGoodsDataBean> list = info.getListData();
            // A null or empty goods list detaches the nested adapter, so a reused row shows no
            // goods from another record.
            if (list != null && list.size() > 0) {
                this.goodsAdapter = new OrderGoodsAdapter(this.context, list);
                goodsList.setAdapter(this.goodsAdapter);
            } else {
                goodsList.setAdapter(null);
            }
            // New listeners are made on each bind with this record's order id, which stays a
            // string all the way to the detail screen.
            String orderId = returnfOrderBean.getOrderId();
            viewHolder.itemView.setOnClickListener(new OrderDetailClickHandler(this, orderId));
            goodsList.setOnItemClickListener(new OrderDetailItemClickHandler(this, orderId));
        }
    }
}
