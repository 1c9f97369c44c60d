/*
 * Binds SettlementActivity's annotated fields to views in its layout. The payment view and the
 * check_address view both send clicks to the activity's onclick, which switches on the view id.
 * The one-argument constructor searches from the window's decor view; the two-argument one
 * performs every lookup and listener attachment. unbind nulls each bound field and detaches both
 * listeners, and only the first call succeeds.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  /**
   * Kept, with checkAddressView, only so unbind can remove the click listener.
   */
  private View paymentView;

  private View checkAddressView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or has the
    // wrong type.
    target.addressImg = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'addressImg'", ImageView.class);
    target.myAdddressImg = Utils.findRequiredViewAsType(source, R.id.my_adddress_img, "field 'myAdddressImg'", ImageView.class);
    target.myOrderName = Utils.findRequiredViewAsType(source, R.id.my_order_name, "field 'myOrderName'", TextView.class);
    target.myOrderAddress = Utils.findRequiredViewAsType(source, R.id.my_order_address, "field 'myOrderAddress'", TextView.class);
    target.myBookImg = Utils.findRequiredViewAsType(source, R.id.my_book_img, "field 'myBookImg'", ImageView.class);
    target.myBookTitle = Utils.findRequiredViewAsType(source, R.id.my_book_title, "field 'myBookTitle'", TextView.class);
    target.myBookContent = Utils.findRequiredViewAsType(source, R.id.my_book_content, "field 'myBookContent'", TextView.class);
    target.myBookPrice = Utils.findRequiredViewAsType(source, R.id.my_book_price, "field 'myBookPrice'", TextView.class);
    target.myBookNum = Utils.findRequiredViewAsType(source, R.id.my_book_num, "field 'myBookNum'", TextView.class);
    target.settleMessage = Utils.findRequiredViewAsType(source, R.id.settle_message, "field 'settleMessage'", EditText.class);
    target.myBookTotalprice = Utils.findRequiredViewAsType(source, R.id.my_book_totalprice, "field 'myBookTotalprice'", TextView.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentText'", TextView.class);
    // payment is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.payment, "field 'payment' and method 'onclick'");
    target.payment = Utils.castView(view, R.id.payment, "field 'payment'", TextView.class);
    paymentView = view;
    // Debounced so rapid repeat taps reach onclick once, which avoids posting the direct-pay order
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.paymentRela = Utils.findRequiredViewAsType(source, R.id.payment_rela, "field 'paymentRela'", RelativeLayout.class);
    // check_address has no field in the activity, so only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.check_address, "method 'onclick'");
    checkAddressView = view;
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
    SettlementActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressImg = null;
    target.myAdddressImg = null;
    target.myOrderName = null;
    target.myOrderAddress = null;
    target.myBookImg = null;
    target.myBookTitle = null;
    target.myBookContent = null;
    target.myBookPrice = null;
    target.myBookNum = null;
    target.settleMessage = null;
    target.myBookTotalprice = null;
    target.paymentText = null;
    target.payment = null;
    target.paymentRela = null;

    // Clearing the listeners drops their references to the activity, so no later clicks reach it.
    paymentView.setOnClickListener(null);
    paymentView = null;
    checkAddressView.setOnClickListener(null);
    checkAddressView = null;
  }
}
