/*
 * Binds the six views of a ranking row into the holder's fields and later clears them. The
 * constructor looks up each view by id and type in the row view. unbind nulls the same six fields
 * and can succeed only once.
 */
package com.bririvex.yshSalesman.core.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.netease.nim.uikit.R;

public final class SalesDeptManagerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SalesDeptManagerListAdapter.ItemViewHolder holder;

  public SalesDeptManagerListAdapter$ItemViewHolder_ViewBinding(SalesDeptManagerListAdapter.ItemViewHolder holder, View holderSource) {
    this.holder = holder;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    holder.imgRankBg = Utils.findRequiredViewAsType(holderSource, R.id.img_rank_bg, "field 'imgRankBg'", RoundImageView.class);
    holder.textRank = Utils.findRequiredViewAsType(holderSource, R.id.txt_rank, "field 'textRank'", TextView.class);
    holder.textName = Utils.findRequiredViewAsType(holderSource, R.id.txt_name, "field 'textName'", TextView.class);
    holder.textPosition = Utils.findRequiredViewAsType(holderSource, R.id.txt_position, "field 'textPosition'", TextView.class);
    holder.textSales = Utils.findRequiredViewAsType(holderSource, R.id.txt_sales, "field 'textSales'", TextView.class);
    holder.textPaper = Utils.findRequiredViewAsType(holderSource, R.id.txt_paper, "field 'textPaper'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesDeptManagerListAdapter.ItemViewHolder holder = this.holder;
    // A second unbind throws, because holder is already null after the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields.
    this.holder = null;

    holder.imgRankBg = null;
    holder.textRank = null;
    holder.textName = null;
    holder.textPosition = null;
    holder.textSales = null;
    holder.textPaper = null;
  }
}
