/*
 * Binds WithdrawalSubsidiaryActivity's recycler and swipe-refresh layout by id under a root view.
 * unbind nulls both fields and may run only once; no click listeners are set.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class WithdrawalSubsidiaryActivity_ViewBinding implements Unbinder {
  private WithdrawalSubsidiaryActivity target;

  @UiThread
  public WithdrawalSubsidiaryActivity_ViewBinding(WithdrawalSubsidiaryActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalSubsidiaryActivity_ViewBinding(WithdrawalSubsidiaryActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws, with the quoted field name in the message.
    target.withdrawalRecycler = Utils.findRequiredViewAsType(source, R.id.withdrawal_recycler, "field 'withdrawalRecycler'", RecyclerView.class);
    target.withdrawalSwip = Utils.findRequiredViewAsType(source, R.id.withdrawal_swip, "field 'withdrawalSwip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalSubsidiaryActivity target = this.target;
    // Calling unbind again throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalRecycler = null;
    target.withdrawalSwip = null;
  }
}
