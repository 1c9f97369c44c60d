/*
 * Fills MyBookActivity's RecyclerView and SwipeRefreshLayout fields by id and nulls them on
 * unbind, under ButterKnife's Unbinder contract. Each lookup gets the field name to use in its
 * failure message.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class MyBookActivity_ViewBinding implements Unbinder {
  private MyBookActivity target;

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target) {
    // The decor view is the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target, View source) {
    this.target = target;

    target.myBookRecycler = Utils.findRequiredViewAsType(source, R.id.my_book_recycler, "field 'myBookRecycler'", RecyclerView.class);
    target.myBookSwip = Utils.findRequiredViewAsType(source, R.id.my_book_swip, "field 'myBookSwip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBookRecycler = null;
    target.myBookSwip = null;
  }
}
