/*
 * Connects the main activity's four clickable text views and its content frame to the activity's
 * fields, and sends clicks on any of the four text views to the activity's single onViewClicked
 * handler. Every view is looked up by resource id when the binding is constructed, so the
 * activity's layout must already be set. The binding also keeps its own references to the
 * clickable views, because unbind nulls the activity's fields before it detaches the listeners.
 * Call unbind at most once; afterwards the activity's bound fields are null.
 */
package com.ixnovia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MainActivity target;

  /**
   * A second reference to the view behind txtIndex, so unbind can still reach it after it has
   * cleared the activity's field.
   */
  private View txtIndexView;
  private View txtClassificationView;
  private View txtCartView;
  private View txtMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view has this id. The description
    // string only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.txt_index, "field 'txtIndex' and method 'onViewClicked'");
    target.txtIndex = Utils.castView(view, R.id.txt_index, "field 'txtIndex'", TextView.class);
    txtIndexView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so quick double taps reach the handler once. All four views share onViewClicked,
    // which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_classification, "field 'txtClassification' and method 'onViewClicked'");
    target.txtClassification = Utils.castView(view, R.id.txt_classification, "field 'txtClassification'", TextView.class);
    txtClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cart, "field 'txtCart' and method 'onViewClicked'");
    target.txtCart = Utils.castView(view, R.id.txt_cart, "field 'txtCart'", TextView.class);
    txtCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my, "field 'txtMy' and method 'onViewClicked'");
    target.txtMy = Utils.castView(view, R.id.txt_my, "field 'txtMy'", TextView.class);
    txtMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame has no click handler, so it is assigned directly and is not stored in this
    // binding.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The local copy is taken first, so a second call finds this.target null and fails instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIndex = null;
    target.txtClassification = null;
    target.txtCart = null;
    target.txtMy = null;
    target.flContent = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so later
    // clicks can no longer call into it.
    txtIndexView.setOnClickListener(null);
    txtIndexView = null;
    txtClassificationView.setOnClickListener(null);
    txtClassificationView = null;
    txtCartView.setOnClickListener(null);
    txtCartView = null;
    txtMyView.setOnClickListener(null);
    txtMyView = null;
  }
}
