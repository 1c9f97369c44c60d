/*
 * Connects MyOrderListFragment's two view fields to views in its layout and later clears them. The
 * constructor looks up my_order_recycler and my_order_swip in source, each required to exist with
 * the given type, and keeps the fragment. unbind nulls both fields and drops the fragment, so a
 * second unbind throws IllegalStateException.
 */
package com.ixnovia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class MyOrderListFragment_ViewBinding implements Unbinder {
  private MyOrderListFragment target;

  @UiThread
  public MyOrderListFragment_ViewBinding(MyOrderListFragment target, View source) {
    this.target = target;

    target.myOrderRecycler = Utils.findRequiredViewAsType(source, R.id.my_order_recycler, "field 'myOrderRecycler'", RecyclerView.class);
    target.myOrderSwip = Utils.findRequiredViewAsType(source, R.id.my_order_swip, "field 'myOrderSwip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrderRecycler = null;
    target.myOrderSwip = null;
  }
}
