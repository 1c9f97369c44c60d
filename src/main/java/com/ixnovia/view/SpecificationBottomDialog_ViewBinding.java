/*
 * Connects a SpecificationBottomDialog to its inflated views. The constructor looks up each view
 * by id, stores it in the dialog's fields and routes clicks on four of the views to the dialog's
 * onclick. unbind reverses this by clearing the fields and removing the click listeners. The
 * dialog creates an instance through ButterKnife.bind in bindView and calls unbind from
 * onDestroyView; a second unbind throws.
 */
package com.ixnovia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class SpecificationBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SpecificationBottomDialog target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View removeImgView;
  private View jianNumView;
  private View jiaNumView;
  private View sureView;

  @UiThread
  public SpecificationBottomDialog_ViewBinding(SpecificationBottomDialog target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or refers to a view of another type. No field is left null.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CustomShapeImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsInventory = Utils.findRequiredViewAsType(source, R.id.goods_inventory, "field 'goodsInventory'", TextView.class);
    // Each clickable view is looked up once, cast for its field and then given a listener. The
    // same local variable is reused for all four.
    View view = Utils.findRequiredView(source, R.id.remove_img, "field 'removeImg' and method 'onclick'");
    target.removeImg = Utils.castView(view, R.id.remove_img, "field 'removeImg'", ImageView.class);
    removeImgView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onclick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.colorRecycler = Utils.findRequiredViewAsType(source, R.id.color_recycler, "field 'colorRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jian_num, "field 'jianNum' and method 'onclick'");
    target.jianNum = Utils.castView(view, R.id.jian_num, "field 'jianNum'", ImageView.class);
    jianNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia_num, "field 'jiaNum' and method 'onclick'");
    target.jiaNum = Utils.castView(view, R.id.jia_num, "field 'jiaNum'", ImageView.class);
    jiaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationBottomDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the dialog's fields are nulled through the local copy.
    this.target = null;

    target.goodsImg = null;
    target.goodsPrice = null;
    target.goodsInventory = null;
    target.removeImg = null;
    target.colorRecycler = null;
    target.jianNum = null;
    target.numText = null;
    target.jiaNum = null;
    target.sure = null;

    // Removing the listeners drops their references to the dialog.
    removeImgView.setOnClickListener(null);
    removeImgView = null;
    jianNumView.setOnClickListener(null);
    jianNumView = null;
    jiaNumView.setOnClickListener(null);
    jiaNumView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
