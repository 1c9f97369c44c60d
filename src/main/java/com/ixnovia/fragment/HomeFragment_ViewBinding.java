/*
 * Connects HomeFragment's annotated fields and click method to its layout. The constructor looks
 * up each view by id, assigns it to the fragment, and wires the search text and news icon to
 * onclic through debouncing listeners. unbind undoes this once, clearing the fields and both
 * listeners.
 */
package com.ixnovia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;
import com.ixnovia.view.TipView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View txtSearchView;

  private View imgNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field name if the id is missing or the view has a
    // different type.
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", RecyclerView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onclic'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    // The debouncing listener ignores a click that follows another too quickly, then forwards to
    // onclic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_news, "field 'imgNews' and method 'onclic'");
    target.imgNews = Utils.castView(view, R.id.img_news, "field 'imgNews'", ImageView.class);
    imgNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclic(p0);
      }
    });
    target.seachLine = Utils.findRequiredViewAsType(source, R.id.seach_line, "field 'seachLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecycler = null;
    target.tipView = null;
    target.txtSearch = null;
    target.imgNews = null;
    target.seachLine = null;

    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    imgNewsView.setOnClickListener(null);
    imgNewsView = null;
  }
}
