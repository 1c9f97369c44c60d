/*
 * Binds the fragment's WebView into its cusWeb field; the caller must pass the fragment's inflated
 * root view, because no activity-only constructor exists here.
 */
package com.ixnovia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  @UiThread
  public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
    this.target = target;

    target.cusWeb = Utils.findRequiredViewAsType(source, R.id.cus_web, "field 'cusWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
    // Throws on a second unbind because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusWeb = null;
  }
}
