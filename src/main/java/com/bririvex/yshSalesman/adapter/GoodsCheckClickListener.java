/*
 * Toggles one goods item's checked flag when its row is clicked and swaps the row's check icon to
 * match the new flag. It then tells the adapter's listener, if one is set, through onAddGoods. The
 * goods item and the view holder are fixed when the listener is built, so the click always acts on
 * that pair.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.GoodsData;
import com.netease.nim.uikit.R;

class GoodsCheckClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final GoodsData.GoodsListBean goods;
    final GoodsAdapter.GoodsViewHolder holder;
    GoodsCheckClickListener(GoodsAdapter adapter, GoodsData.GoodsListBean goods,
                            GoodsAdapter.GoodsViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        //回写数据
        if (goods.isChecked()) {
            goods.setChecked(false);
            holder.checkIcon.setImageResource(R.mipmap.btn_dx_w);
        } else {
            goods.setChecked(true);
            holder.checkIcon.setImageResource(R.mipmap.btn_dx_s);
        }
        //触发回调函数
        if (adapter.listener != null) {
            // onAddGoods carries no data, so the listener has to read the checked flags from
            // the goods items.
            adapter.listener.onAddGoods();
        }
    }
}
