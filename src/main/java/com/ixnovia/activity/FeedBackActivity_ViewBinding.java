/*
 * Binds the feedback screen's submit text, its edit box and its count text into the activity, and
 * routes clicks on submit to onlick. Lookups happen once at construction and throw if an id is
 * missing or a view has the wrong type. unbind clears the three fields and the submit listener,
 * and throws if called a second time.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Holds the submit view so its listener can be removed after target.submit has been nulled.
   */
  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onlick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Debounced, so repeated taps before the listener re-enables itself trigger onlick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onlick takes no arguments, so the clicked view is dropped here.
        target.onlick();
      }
    });
    target.aibEdit = Utils.findRequiredViewAsType(source, R.id.aib_edit, "field 'aibEdit'", EditText.class);
    target.aibCount = Utils.findRequiredViewAsType(source, R.id.aib_count, "field 'aibCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.aibEdit = null;
    target.aibCount = null;

    // Detaching the listener releases the listener's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
