/*
 * Finds the AddressSelector in the activity's view tree, stores it in the activity's
 * addressSelector field, and clears that field again in unbind. Construction fails with an
 * exception if no view has that id or if the view is of another type.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;
import com.ixnovia.view.address.AddressSelector;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    target.addressSelector = Utils.findRequiredViewAsType(source, R.id.address_selector, "field 'addressSelector'", AddressSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSelector = null;
  }
}
