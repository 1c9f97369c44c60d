/*
 * Binds the profile fragment's avatar image and name text into its fields, and attaches click
 * listeners to eight other views that all call the fragment's onclick with the clicked view. The
 * eight clickable views are not fragment fields; this binding keeps them only so that unbind can
 * detach their listeners. The caller must supply the fragment's inflated root view, since lookups
 * run against source at construction and throw on a missing id or a wrong type. unbind nulls the
 * two fields, removes all eight listeners, and throws if it is called again.
 */
package com.ixnovia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * The first of eight views held only here, so that unbind can remove their listeners. The
   * fragment receives each one only as the argument to onclick.
   */
  private View addressTextView;
  private View broadcastRelaView;
  private View orderAllView;
  private View obligationOrderView;
  private View deliveryOrderView;
  private View goodsOrderView;
  private View completeOrderView;
  private View bookTextView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Only the avatar and the name become fragment fields; neither gets a click listener.
    target.myImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'myImg'", CircleImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    // The description lists only the method, because no fragment field stores this view.
    view = Utils.findRequiredView(source, R.id.address_text, "method 'onclick'");
    addressTextView = view;
    // All eight listeners share onclick, so the fragment has to tell the views apart by the one it
    // receives. Debouncing keeps a fast double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broadcast_rela, "method 'onclick'");
    broadcastRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The five order views from here on each have their own id and listener, but they all end up
    // in the same onclick.
    view = Utils.findRequiredView(source, R.id.order_all, "method 'onclick'");
    orderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obligation_order, "method 'onclick'");
    obligationOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order, "method 'onclick'");
    deliveryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_order, "method 'onclick'");
    goodsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_order, "method 'onclick'");
    completeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_text, "method 'onclick'");
    bookTextView = view;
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
    MyFragment target = this.target;
    // The target is nulled first, so any second unbind throws here before it touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myImg = null;
    target.myName = null;

    // After unbind the views no longer refer to the fragment through their listeners.
    addressTextView.setOnClickListener(null);
    addressTextView = null;
    broadcastRelaView.setOnClickListener(null);
    broadcastRelaView = null;
    orderAllView.setOnClickListener(null);
    orderAllView = null;
    obligationOrderView.setOnClickListener(null);
    obligationOrderView = null;
    deliveryOrderView.setOnClickListener(null);
    deliveryOrderView = null;
    goodsOrderView.setOnClickListener(null);
    goodsOrderView = null;
    completeOrderView.setOnClickListener(null);
    completeOrderView = null;
    bookTextView.setOnClickListener(null);
    bookTextView = null;
  }
}
