/*
 * Binds the settings screen's CircleImageView into the activity and attaches click listeners to
 * five other views by id. Those five views are not stored on the activity; this binding holds them
 * only so that unbind can remove their listeners. Every listener calls the activity's onclick with
 * the clicked view. unbind may run only once.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These five views exist only in this binding. The activity sees them solely as the argument
   * passed to onclick.
   */
  private View settingRelaView;
  private View aboutTextView;
  private View feedBackView;
  private View exitView;
  private View phoneHuanView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The image view gets no listener here, so it only gives the activity a reference for showing
    // a picture.
    target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", CircleImageView.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.setting_rela, "method 'onclick'");
    settingRelaView = view;
    // All five listeners call the same onclick method, which must branch on the passed view. The
    // debouncing listener stops double taps from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_text, "method 'onclick'");
    aboutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back, "method 'onclick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onclick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_huan, "method 'onclick'");
    phoneHuanView = view;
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
    SettingActivity target = this.target;
    // After the first call target is null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingImg = null;

    // Removing the listeners is the only cleanup these five views need, since the activity holds
    // no field for them.
    settingRelaView.setOnClickListener(null);
    settingRelaView = null;
    aboutTextView.setOnClickListener(null);
    aboutTextView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    phoneHuanView.setOnClickListener(null);
    phoneHuanView = null;
  }
}
