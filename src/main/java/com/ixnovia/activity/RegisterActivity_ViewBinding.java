/*
 * Binds the registration screen's three DJEditText inputs, the request-code text and the register
 * button into the activity. Clicks on the text and on the button both call onViewClicked with the
 * clicked view, behind debouncing listeners. All lookups happen at construction and throw on a
 * missing id or a wrong view type. The two clickable views are also kept here so unbind can remove
 * their listeners after it nulls the activity's fields, and unbind may run only once.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;
import com.ixnovia.view.DJEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * A second reference to the request-code view, still valid after unbind clears
   * target.txtRequestCode.
   */
  private View txtRequestCodeView;
  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", DJEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", DJEditText.class);
    // The inputs must be DJEditText in the layout, or castView throws while constructing.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", DJEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_request_code, "field 'txtRequestCode' and method 'onViewClicked'");
    target.txtRequestCode = Utils.castView(view, R.id.txt_request_code, "field 'txtRequestCode'", TextView.class);
    txtRequestCodeView = view;
    // Shares the handler with the register button, so onViewClicked must branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Ensures unbind runs once; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editCode = null;
    target.editPassword = null;
    target.txtRequestCode = null;
    target.btnRegister = null;

    // Detaches each listener through the saved view, since the target's fields are already null.
    txtRequestCodeView.setOnClickListener(null);
    txtRequestCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
