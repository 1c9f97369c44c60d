/*
 * Wires the three views of a BroadcaseActivity to its fields, and unbind clears them again. The
 * one-argument constructor searches the window's decor view, and unbind may run only once, after
 * which the fields are null.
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

public class BroadcaseActivity_ViewBinding implements Unbinder {
  private BroadcaseActivity target;

  @UiThread
  public BroadcaseActivity_ViewBinding(BroadcaseActivity target) {
    // Searches the whole window, so any view in the activity's layout can be found from here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcaseActivity_ViewBinding(BroadcaseActivity target, View source) {
    this.target = target;

    target.broadRecycler = Utils.findRequiredViewAsType(source, R.id.broad_recycler, "field 'broadRecycler'", RecyclerView.class);
    target.broadSwip = Utils.findRequiredViewAsType(source, R.id.broad_swip, "field 'broadSwip'", SwipeRefreshLayout.class);
    target.sureProgress = Utils.findRequiredViewAsType(source, R.id.sure_progress, "field 'sureProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcaseActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.broadRecycler = null;
    target.broadSwip = null;
    target.sureProgress = null;
  }
}
