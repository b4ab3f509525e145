package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.comm.widget.AmountPickerView;
import com.bririvex.yshSalesman.core.bean.GoodsData;

/**
 * Amount picker listener of the simple goods rows: writes the picked amount back to the goods item
 * and passes it on. Unlike GoodsAmountChangeListener, the item stays in the list at zero.
 */
class GoodsAmountListener implements AmountPickerView.OnAmountChangedListener {
    final GoodsAdapter adapter;
    final GoodsData.GoodsListBean goods;

    GoodsAmountListener(GoodsAdapter adapter, GoodsData.GoodsListBean goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onAmountChanged(int num, View sourceView, boolean isAdd) {
        //回写数据
        goods.setNumber(num);
        //触发回调函数
        if (adapter.listener != null) {
            adapter.listener.onCheckChanged(num, sourceView, isAdd, goods);
        }
    }
}
