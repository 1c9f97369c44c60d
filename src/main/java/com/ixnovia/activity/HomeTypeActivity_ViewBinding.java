/*
 * Fills HomeTypeActivity's WebView field by id and clears it again, under ButterKnife's Unbinder
 * contract.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class HomeTypeActivity_ViewBinding implements Unbinder {
  private HomeTypeActivity target;

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity target) {
    // Searches from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity target, View source) {
    this.target = target;

    target.cusWeb = Utils.findRequiredViewAsType(source, R.id.cus_web, "field 'cusWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusWeb = null;
  }
}
