/*
 * Fills goods rows for the nested lists in order cards and return-review cards with the
 * convertView and tagged view-holder pattern. Each row is inflated and its views found once, then
 * reused rows read the holder from the tag. The image is sized once per adapter as a square 30% of
 * the screen width. Each OrderGoodsDataBean supplies the image, name, format, factory, quantity
 * and total.
 */
package com.bririvex.yshSalesman.order.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DensityUtil;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.core.base.BaseListAdapter;
import com.bririvex.yshSalesman.core.bean.OrderGoodsDataBean;

import java.util.List;

public class OrderGoodsAdapter extends BaseListAdapter {
    /**
     * Used as both width and height of the image's layout params, which are in pixels.
     */
    private int imageSize;

    class OrderGoodsViewHolder {
        TextView countText;
        TextView factoryText;
        TextView formatText;
        ImageView imageView;
        TextView nameText;
        TextView priceText;

        OrderGoodsViewHolder() {
        }
    }

    public OrderGoodsAdapter(Context context, List items) {
        super(context, items);
        // The cast truncates: a width of 1080 gives 324, and 1081 gives 324.3, cut to 324.
        this.imageSize = (int) (((double) DensityUtil.getScreenWidth(context)) * 0.3d);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vConvertView;
        OrderGoodsViewHolder holder;
        if (convertView == null) {
            holder = new OrderGoodsViewHolder();
            vConvertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_order_list_layout, null);
            holder.imageView = (ImageView) vConvertView.findViewById(R.id.image_view);
            holder.nameText = (TextView) vConvertView.findViewById(R.id.name_text);
            holder.formatText = (TextView) vConvertView.findViewById(R.id.format_text);
            holder.factoryText = (TextView) vConvertView.findViewById(R.id.factory_text);
            holder.countText = (TextView) vConvertView.findViewById(R.id.count_text);
            holder.priceText = (TextView) vConvertView.findViewById(R.id.price_text);
            // Resizing happens only when a row is first inflated, and recycled rows keep the size.
            // The cast requires the image's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            lp.height = this.imageSize;
            lp.width = this.imageSize;
            holder.imageView.setLayoutParams(lp);
            vConvertView.setTag(holder);
        } else {
            vConvertView = convertView;
            holder = (OrderGoodsViewHolder) vConvertView.getTag();
        }
        // The items list is raw, so each element must be an OrderGoodsDataBean.
        OrderGoodsDataBean orderGoodsBean = (OrderGoodsDataBean) this.items.get(position);
        String goodsImg = orderGoodsBean.getGoodsImg();
        String goodsName = orderGoodsBean.getGoodsName();
        String format = orderGoodsBean.getFormat();
        String factory = orderGoodsBean.getFactory();
        Integer goodsNum = orderGoodsBean.getGoodsNum();
        Double totalAmount = orderGoodsBean.getTotalAmount();
        GlideImageUtils.newInstance().showImageView(this.context, goodsImg, R.drawable.placholder_default_image5, R.drawable.placholder_default_image5, holder.imageView);
        holder.nameText.setText(goodsName);
        holder.formatText.setText(format);
        holder.factoryText.setText(factory);
        // Quantity and total become text by concatenation, so a total of 36.0 shows as ￥36.0.
        holder.countText.setText(goodsNum + "");
        holder.priceText.setText("￥" + totalAmount);
        return vConvertView;
    }
}
