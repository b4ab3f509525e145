/*
 * Binds CustomerMapActivity's views: the constructor looks up each required view in source,
 * assigns the matching activity fields, and registers click listeners that all forward to
 * target.onClick. Each clickable view is also kept in a private field so that unbind can detach
 * its listener. unbind nulls the activity's view fields and these references, and it may run only
 * once.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bririvex.yshSalesman.R;

public class CustomerMapActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that to detect a second call.
   */
  private CustomerMapActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewLocate;

  private View viewSearchType;

  private View viewSearchButton;

  private View viewSearchPanel;

  private View viewMerchant;

  private View viewArea;

  public CustomerMapActivity_ViewBinding(CustomerMapActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each lookup that also needs a click listener.
    View view;
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editTextSearch'", EditText.class);
    // rl_search is both a field and a click source, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewSearchPanel = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'listSearch'", RecyclerView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'textType'", TextView.class);
    target.imgTypeArrow = Utils.findRequiredViewAsType(source, R.id.search_type_img, "field 'imgTypeArrow'", ImageView.class);
    target.viewTypeChoose = Utils.findRequiredViewAsType(source, R.id.view_type_choose, "field 'viewTypeChoose'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // iv_locate has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_locate, "method 'onClick'");
    viewLocate = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_type, "method 'onClick'");
    viewSearchType = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    viewSearchButton = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant, "method 'onClick'");
    viewMerchant = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    viewArea = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null.
   */
  @Override
  public void unbind() {
    CustomerMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails at the check above.
    this.target = null;

    target.editTextSearch = null;
    target.rlSearch = null;
    target.listSearch = null;
    target.textType = null;
    target.imgTypeArrow = null;
    target.viewTypeChoose = null;
    target.mMapView = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewSearchPanel.setOnClickListener(null);
    viewSearchPanel = null;
    viewLocate.setOnClickListener(null);
    viewLocate = null;
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewMerchant.setOnClickListener(null);
    viewMerchant = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
  }
}
