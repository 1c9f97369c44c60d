/*
 * Binds the activity's bankRecycler field to the RecyclerView found by id under the given root
 * view, or under the window's decor view when only the activity is passed. unbind nulls the field
 * once; a second call throws IllegalStateException.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  @UiThread
  public BankActivity_ViewBinding(BankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankActivity_ViewBinding(BankActivity target, View source) {
    this.target = target;

    target.bankRecycler = Utils.findRequiredViewAsType(source, R.id.bank_recycler, "field 'bankRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankRecycler = null;
  }
}
