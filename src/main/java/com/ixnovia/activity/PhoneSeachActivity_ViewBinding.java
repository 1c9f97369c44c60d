/*
 * Connects PhoneSeachActivity's annotated fields to views found by id under a root view, and
 * routes clicks on back and seach_text to its onlick method; unbind reverses this. The
 * one-argument constructor uses the activity window's decor view as the root. backView and
 * seachTextView are kept so that unbind can remove their click listeners after the target is
 * cleared.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class PhoneSeachActivity_ViewBinding implements Unbinder {
  private PhoneSeachActivity target;

  private View backView;

  private View seachTextView;

  @UiThread
  public PhoneSeachActivity_ViewBinding(PhoneSeachActivity target) {
    // Delegates using the decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSeachActivity_ViewBinding(final PhoneSeachActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent from
    // the layout; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onlick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // clicked view to onlick, whose switch picks the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onlick(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for fields that need no click
    // handler.
    target.seachEdit = Utils.findRequiredViewAsType(source, R.id.seach_edit, "field 'seachEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seach_text, "field 'seachText' and method 'onlick'");
    target.seachText = Utils.castView(view, R.id.seach_text, "field 'seachText'", TextView.class);
    seachTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onlick(clickedView);
      }
    });
    target.seachRecycler = Utils.findRequiredViewAsType(source, R.id.seach_recycler, "field 'seachRecycler'", RecyclerView.class);
    target.seachSwip = Utils.findRequiredViewAsType(source, R.id.seach_swip, "field 'seachSwip'", SwipeRefreshLayout.class);
    target.emptyNo = Utils.findRequiredViewAsType(source, R.id.empty_no, "field 'emptyNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSeachActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.seachEdit = null;
    target.seachText = null;
    target.seachRecycler = null;
    target.seachSwip = null;
    target.emptyNo = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    backView.setOnClickListener(null);
    backView = null;
    seachTextView.setOnClickListener(null);
    seachTextView = null;
  }
}
