/*
 * Binds the activity's cusWeb field to the WebView with id cus_web, and unbind clears it.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class HomeAdvertActivity_ViewBinding implements Unbinder {
  private HomeAdvertActivity target;

  @UiThread
  public HomeAdvertActivity_ViewBinding(HomeAdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAdvertActivity_ViewBinding(HomeAdvertActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a WebView, so the layout must contain
    // one.
    target.cusWeb = Utils.findRequiredViewAsType(source, R.id.cus_web, "field 'cusWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdvertActivity target = this.target;
    // Unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusWeb = null;
  }
}
