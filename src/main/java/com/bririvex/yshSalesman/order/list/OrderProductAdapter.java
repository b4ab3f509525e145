/*
 * Fills product rows of an order-detail list with the convertView and tagged view-holder pattern.
 * Each row is inflated and its seven views found once, then reused rows read the holder back from
 * the tag. Each OrderProductBean supplies image, name, format, factory, quantity, unit price and
 * supply-price subtotal. The image is a square sized to 30% of the screen width when the adapter
 * is built.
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
import com.bririvex.yshSalesman.core.bean.NewOrderDetailBean;

import java.util.List;

public class OrderProductAdapter extends BaseListAdapter {
    /**
     * The image's width and height in layout-param pixels, computed once in the constructor.
     */
    private int imageSize;

    class OrderProductViewHolder {
        TextView countText;
        TextView factoryText;
        TextView formatText;
        ImageView imageView;
        TextView nameText;
        TextView priceText;
        TextView subtotalText;

        OrderProductViewHolder() {
        }
    }

    public OrderProductAdapter(Context context, List items) {
        super(context, items);
        // The cast truncates, so a width of 720 gives 216 and 1080 gives 324.
        this.imageSize = (int) (((double) DensityUtil.getScreenWidth(context)) * 0.3d);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vConvertView;
        OrderProductViewHolder holder;
        if (convertView == null) {
            holder = new OrderProductViewHolder();
            vConvertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_order_product_layout, null);
            holder.imageView = (ImageView) vConvertView.findViewById(R.id.image_view);
            holder.nameText = (TextView) vConvertView.findViewById(R.id.name_text);
            holder.formatText = (TextView) vConvertView.findViewById(R.id.format_text);
            holder.factoryText = (TextView) vConvertView.findViewById(R.id.factory_text);
            holder.countText = (TextView) vConvertView.findViewById(R.id.count_text);
            holder.priceText = (TextView) vConvertView.findViewById(R.id.price_text);
            // The subtotal view is found by the price_tv id, separate from price_text, which holds
            // the unit price.
            holder.subtotalText = (TextView) vConvertView.findViewById(R.id.price_tv);
            // This runs only when inflating, and the cast requires the image view's parent to be a
            // LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            lp.height = this.imageSize;
            lp.width = this.imageSize;
            holder.imageView.setLayoutParams(lp);
            vConvertView.setTag(holder);
        } else {
            vConvertView = convertView;
            holder = (OrderProductViewHolder) vConvertView.getTag();
        }
        // The items list is raw, so each element must be an OrderProductBean.
        NewOrderDetailBean.OrderProductBean product = (NewOrderDetailBean.OrderProductBean) this.items.get(position);
        String goodsImg = product.getGoodsImg();
        String productName = product.getGoodsName();
        String format = product.getFormat();
        String factory = product.getFactory();
        Integer count = product.getGoodsNum();
        Double price = product.getPrice();
        Double subtotal = product.getSupplyPriceSubtotal();
        GlideImageUtils.newInstance().showImageView(this.context, goodsImg, R.drawable.placholder_default_image5, R.drawable.placholder_default_image5, holder.imageView);
        holder.nameText.setText(productName);
        holder.formatText.setText(format);
        holder.factoryText.setText(factory);
        holder.countText.setText(count + "");
        // Unit price and subtotal are shown side by side: price 12.5 and subtotal 25.0 read ￥12.5
        // and ￥25.0. The subtotal comes straight from the bean and is not worked out here from
        // count and price.
        holder.priceText.setText("￥" + price);
        holder.subtotalText.setText("￥" + subtotal);
        return vConvertView;
    }
}
