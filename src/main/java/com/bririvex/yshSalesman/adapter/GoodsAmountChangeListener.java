/*
 * Reacts to a change on one goods row's amount picker. It writes the new count into that goods
 * item and, when the count drops to zero, removes the row from the adapter's goods list and
 * redraws the whole list. It then forwards the change, with the goods item, to the adapter's
 * listener if one is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.comm.widget.AmountPickerView;
import com.bririvex.yshSalesman.core.bean.GoodsData;

class GoodsAmountChangeListener implements AmountPickerView.OnAmountChangedListener {
    final GoodsAdapter adapter;
    final GoodsData.GoodsListBean goods;
    final int position;
    GoodsAmountChangeListener(GoodsAdapter adapter, GoodsData.GoodsListBean goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
    }
    @Override
    public void onAmountChanged(int num, View sourceView, boolean isUser) {
        //回写数据
        goods.setNumber(num);
        if (num == 0) {
            // The position is the one captured when this listener was built, so it names the row
            // as it stood at that bind.
            adapter.goodsList.remove(position);
            adapter.notifyDataSetChanged();
        }
        //触发回调函数
        if (adapter.listener != null) {
            adapter.listener.onCheckChanged(num, sourceView, isUser, goods);
        }
    }
}
