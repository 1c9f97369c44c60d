/*
 * Connects AddressActivity's two annotated view fields and its add button to the inflated layout,
 * and undoes that on unbind. The constructor looks each view up by id in the source view, which is
 * the window's decor view when only the activity is given. It routes add_address clicks to onlick
 * through a debouncing listener. unbind clears the fields and the listener, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View addAddressView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'addressRecycler'", RecyclerView.class);
    target.addressEmpty = Utils.findRequiredViewAsType(source, R.id.address_empty, "field 'addressEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onlick'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecycler = null;
    target.addressEmpty = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
