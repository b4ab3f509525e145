/*
 * Binds the two text views of a CustomerMapAdapter item holder by resource id on construction, and
 * nulls them again on unbind so the holder stops referencing the views.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.R;

public final class CustomerMapAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CustomerMapAdapter.ItemViewHolder target;

  public CustomerMapAdapter$ItemViewHolder_ViewBinding(CustomerMapAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and the quoted field name appears in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'textSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerMapAdapter.ItemViewHolder target = this.target;
    // A second unbind fails fast because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textSubTitle = null;
  }
}
