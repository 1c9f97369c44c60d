/*
 * Connects WithdrawalActivity's annotated fields to views found by id under a root view. Clicks on
 * bank_name and withdrawal_sure are routed to onlick. unbind nulls the fields and removes both
 * listeners, and it may run only once.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * This reference is nulled by unbind and then guards against a second unbind.
   */
  private WithdrawalActivity target;

  private View withdrawalSureView;

  private View bankNameView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, with the quoted field
    // name in the message.
    target.openAccunt = Utils.findRequiredViewAsType(source, R.id.open_accunt, "field 'openAccunt'", TextView.class);
    target.withdrawalName = Utils.findRequiredViewAsType(source, R.id.withdrawal_name, "field 'withdrawalName'", EditText.class);
    target.bankId = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bankId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bank_Name' and method 'onlick'");
    target.bank_Name = Utils.castView(view, R.id.bank_name, "field 'bank_Name'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners.
    bankNameView = view;
    // The debouncing listener ignores a repeated click that arrives right after an accepted one,
    // which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    target.withdrawalBank = Utils.findRequiredViewAsType(source, R.id.withdrawal_bank, "field 'withdrawalBank'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_sure, "field 'withdrawalSure' and method 'onlick'");
    target.withdrawalSure = Utils.castView(view, R.id.withdrawal_sure, "field 'withdrawalSure'", TextView.class);
    withdrawalSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call fails here, because the reference was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openAccunt = null;
    target.withdrawalName = null;
    target.bankId = null;
    target.bank_Name = null;
    target.withdrawalBank = null;
    target.phoneEdit = null;
    target.withdrawalSure = null;
    target.text = null;
    target.text1 = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    withdrawalSureView.setOnClickListener(null);
    withdrawalSureView = null;
  }
}
