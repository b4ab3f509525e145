/*
 * Binds rows of the return review list. For each item row it reads the nested return order and
 * fills the avatar, operator name, return or exchange status, time and amount. It fills the nested
 * goods list through an OrderGoodsAdapter and attaches click listeners that carry the return's
 * order id. Rows of any other view type are left to the ListRecyclerAdapter base.
 */
package com.bririvex.yshSalesman.order.list;

import android.text.TextUtils;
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

public class ReturnExamineAdapter2 extends ListRecyclerAdapter<ReturnExamineListBean.ReturnOrderListBean> {

    /**
     * Reassigned on every bind that has goods, so it only ever refers to the adapter created for
     * the most recently bound row.
     */
    OrderGoodsAdapter goodsAdapter;

    public ReturnExamineAdapter2(boolean hasHeader, int viewTypeItem,
                                 List<ReturnExamineListBean.ReturnOrderListBean> data) {
        super(hasHeader, viewTypeItem, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; the code below then fills in only the rows of view type 0.
        super.onBindViewHolder(holder, position);
        if (holder.getItemViewType() == 0) {

            // Reads from data by the adapter position as given, with no header offset applied.
            ReturnExamineListBean.ReturnOrderListBean returnOrderListBean = data.get(position);
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            RoundImageView avatar = (RoundImageView) commonViewHolder.getView(R.id.round_iv_order_item_head);
            TextView salesmanName = (TextView) commonViewHolder.getView(R.id.tv_order_item_salesman_name);
            TextView status = (TextView) commonViewHolder.getView(R.id.tv_order_item_status);
            TextView time = (TextView) commonViewHolder.getView(R.id.tv_order_item_time);
            TextView price = (TextView) commonViewHolder.getView(R.id.tv_order_item_price);
            TextView customerName = (TextView) commonViewHolder.getView(R.id.tv_order_item_customer_name);
            SquareListView square = (SquareListView) commonViewHolder.getView(R.id.lv_order_item_goods_list);

            ReturnExamineListBean.ReturnOrderBean returnOrder = returnOrderListBean.getOrderReturnd();
            String headimgurl = returnOrder.getHeadimgurl();
            String operationSaleman = returnOrder.getOperationName();
            Integer returndStatus = returnOrder.getReturndStatus();
            String returndTime = returnOrder.getAddTime();
            Double rurnAmount = returnOrder.getReturndAmount();

            // The default head image is passed for both drawable arguments, so a missing or
            // failing URL still shows it.
            GlideImageUtils.newInstance().showImageView(context, headimgurl,
                    R.mipmap.default_head_view, R.mipmap.default_head_view, avatar);

            salesmanName.setText(operationSaleman);

            // returndStatus is unboxed for these comparisons, so it must not be null. 1 shows the
            // red return style and 2 the orange exchange style. Any other value clears the status
            // view.
            if (1 == returndStatus){
                status.setBackgroundResource(R.drawable.shape_rectangle_friends_red_btn);
                status.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.colorRed));
                status.setText("退货");
            } else if (2 == returndStatus){
                status.setBackgroundResource(R.drawable.shape_rectangle_friends_orange_btn);
                status.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.colorYellow));
                status.setText("换货");
            } else {
                status.setBackgroundResource(0);
                status.setText("");
            }

            if (!TextUtils.isEmpty(returndTime)){
                // A non-empty time string is reformatted by TimeUtil.stringPointDate. An empty one
                // clears the view, because recycled holders still hold the text of their previous
                // row.
                time.setText(TimeUtil.stringPointDate(returndTime));
            } else {
                time.setText("");
            }

            // The amount is concatenated directly, so it prints in Double's default form; for
            // example, 12.5 shows as "￥12.5", not with two fixed places.
            price.setText("￥" + rurnAmount);


            List<OrderGoodsDataBean> tmpList = returnOrderListBean.getListData();
            // A null or empty goods list clears the list view's adapter.
            if (tmpList != null && tmpList.size() > 0){

                // A fresh adapter is built for each bind, because the list view inside a recycled
                // row must show the current row's goods.
                goodsAdapter = new OrderGoodsAdapter(context, tmpList);
                square.setAdapter(goodsAdapter);
            } else {
                square.setAdapter(null);
            }

            String orderId = returnOrder.getOrderId();

            // New listeners are made on each bind so that both the row click and a goods item
            // click carry this row's order id, not the id of the row that last used the holder.
            commonViewHolder.itemView.setOnClickListener(new ReturnExamineClickListener(this, orderId));

            square.setOnItemClickListener(new ReturnExamineItemClickListener(this, orderId));
        }
    }
}
