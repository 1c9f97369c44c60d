/*
 * Binds SettingPhoneActivity's views to its fields and sends clicks on the code button and the
 * confirm button to its onclick method. The two-argument constructor does the lookups and attaches
 * the listeners. The one-argument constructor uses the activity window's decor view as the search
 * root. unbind undoes both steps, and only the first call to it succeeds.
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

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  private SettingPhoneActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity field codeBtn is nulled separately.
   */
  private View codeBtnView;

  private View settingPhoneSureView;

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.newPhoneEdit = Utils.findRequiredViewAsType(source, R.id.new_phone_edit, "field 'newPhoneEdit'", EditText.class);
    // codeBtn is both a field and a click target, so it is looked up once here and then cast.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onclick'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    codeBtnView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.phoneCodeEdit = Utils.findRequiredViewAsType(source, R.id.phone_code_edit, "field 'phoneCodeEdit'", EditText.class);
    // The confirm button has no field, so only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.setting_phone_sure, "method 'onclick'");
    settingPhoneSureView = view;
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
    SettingPhoneActivity target = this.target;
    // A second unbind hits the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.newPhoneEdit = null;
    target.codeBtn = null;
    target.phoneCodeEdit = null;

    // Listeners are cleared so the detached views no longer call back into the activity.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    settingPhoneSureView.setOnClickListener(null);
    settingPhoneSureView = null;
  }
}
