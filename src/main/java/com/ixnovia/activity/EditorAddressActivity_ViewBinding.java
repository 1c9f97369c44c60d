/*
 * Fills the address-editing activity's two input boxes, its detail box, its checkbox and two
 * clickable text views from its layout. Clicks on the address text and the save text both go to
 * the activity's onlick method. Views are looked up in the order written here, so a missing id
 * throws before the later fields are set. The two clickable views are also held in this binding,
 * so unbind can detach their listeners after it has nulled the activity's fields.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class EditorAddressActivity_ViewBinding implements Unbinder {
  private EditorAddressActivity target;

  /**
   * Kept apart from target's fields because unbind nulls those fields before it removes this
   * view's listener.
   */
  private View tvAddressView;
  private View tvSaveView;

  @UiThread
  public EditorAddressActivity_ViewBinding(EditorAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorAddressActivity_ViewBinding(final EditorAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looked up once as a plain View and then cast, so the same reference serves both as the field
    // value and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onlick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Both clickable views call the same onlick method with the clicked view, so that method has
    // to branch on which view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // The checkbox has no listener attached here, so the activity has to read its checked state
    // itself.
    target.chbAgree = Utils.findRequiredViewAsType(source, R.id.chbAgree, "field 'chbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onlick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorAddressActivity target = this.target;
    // Guards against a repeated unbind. The target is nulled before the fields, so a second call
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.chbAgree = null;
    target.tvSave = null;

    // Listeners are removed through the saved references, because target's fields were already set
    // to null above.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
