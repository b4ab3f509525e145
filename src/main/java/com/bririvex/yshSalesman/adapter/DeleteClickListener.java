/*
 * Handles a tap on a goods row's delete button by asking the user to confirm. It stores the
 * adapter, the tapped goods and the position captured at bind time, then passes itself to the
 * confirm and cancel listeners.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bririvex.yshSalesman.core.bean.GoodsData;

class DeleteClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final GoodsData.GoodsListBean goods;
    final int position;

    DeleteClickListener(GoodsAdapter adapter, GoodsData.GoodsListBean goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The dialog uses the adapter's context, so the adapter must have a context when the
        // button is tapped.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.adapter.context);
        dialogBuilder.setMessage("您确定要删除" + this.goods.getGoodsName() + "吗?");
        // The confirm path goes to RemoveItemListener, which receives this object and so can reach
        // the adapter, the goods and the position.
        dialogBuilder.setPositiveButton("确定", new RemoveItemListener(this));
        dialogBuilder.setNegativeButton("取消", new CancelClickListener(this));
        dialogBuilder.show();
    }
}
