/*
 * Binds the order screen's TabLayout and ViewPager into the activity's orderTab and orderViewpager
 * fields at construction, with the decor view as the default root. Neither view gets a listener,
 * so unbind only nulls the two fields. It throws if called again.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
    // Looked up after the tabs; if the tab id is missing, construction throws before this field is
    // set.
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderViewpager = null;
  }
}
