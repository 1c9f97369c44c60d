/*
 * Binds the login screen's name and password inputs, the login button and two clickable text views
 * into the activity. Clicks on the button, the forgot-password text and the register text all call
 * onViewClicked with the clicked view. Lookups run in the constructor, and a missing id or a wrong
 * view type throws there. The clickable views are also kept here so that unbind, which may run
 * only once, can detach their listeners after it has nulled the activity's fields.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clickable views are held separately so their listeners can be detached after the
   * matching target fields are cleared.
   */
  private View btnLoginView;
  private View txtForgetView;
  private View txtRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Declared as EditText, so any EditText subclass in the layout passes the cast.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // All three listeners forward to the same handler, so onViewClicked has to distinguish them by
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for each clickable view; its value has already been saved
    // in a field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'onViewClicked'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    txtForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    txtRegisterView = view;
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
    LoginActivity target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.txtForget = null;
    target.txtRegister = null;

    // Removing the listeners releases their references to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtForgetView.setOnClickListener(null);
    txtForgetView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
  }
}
