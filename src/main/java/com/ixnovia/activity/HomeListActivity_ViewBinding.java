/*
 * Binds the list, the refresh layout and the empty-text view to the HomeListActivity fields by id.
 * The views are looked up inside the given view, or in the window's decor view for the
 * one-argument form. A missing or wrongly typed view throws while binding. unbind sets the three
 * fields and the target to null, and calling it a second time throws.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class HomeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private HomeListActivity target;

  @UiThread
  public HomeListActivity_ViewBinding(HomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeListActivity_ViewBinding(HomeListActivity target, View source) {
    this.target = target;

    target.seachRecycler = Utils.findRequiredViewAsType(source, R.id.seach_recycler, "field 'seachRecycler'", RecyclerView.class);
    target.homeListSwip = Utils.findRequiredViewAsType(source, R.id.home_list_swip, "field 'homeListSwip'", SwipeRefreshLayout.class);
    target.emptyNo = Utils.findRequiredViewAsType(source, R.id.empty_no, "field 'emptyNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachRecycler = null;
    target.homeListSwip = null;
    target.emptyNo = null;
  }
}
