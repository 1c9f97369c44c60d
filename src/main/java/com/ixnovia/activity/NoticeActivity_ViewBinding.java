/*
 * Binds the notice list's RecyclerView and SwipeRefreshLayout into the activity, searching the
 * window's decor view unless a root is given. No listeners are attached, so the activity has to
 * configure the refresh behavior itself. unbind nulls both fields and throws if it is called
 * twice.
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

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.noticeRecycler = Utils.findRequiredViewAsType(source, R.id.notice_recycler, "field 'noticeRecycler'", RecyclerView.class);
    // The cast to SwipeRefreshLayout fails with an exception if the view with this id is of
    // another type.
    target.noticeSwip = Utils.findRequiredViewAsType(source, R.id.notice_swip, "field 'noticeSwip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeRecycler = null;
    target.noticeSwip = null;
  }
}
