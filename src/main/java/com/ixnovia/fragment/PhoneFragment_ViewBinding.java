/*
 * Connects PhoneFragment's bound fields to views in a given root view and sends clicks on the
 * three filter tabs to its onclick method; unbind reverses all of it. One instance is tied to one
 * fragment and one view, and unbind can run once.
 */
package com.ixnovia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  private View phoneCompreView;
  private View phonePriceView;
  private View phoneBrandView;

  /**
   * Each lookup is required, so the constructor fails if the layout lacks any of these ids.
   */
  @UiThread
  public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
    this.target = target;

    target.phoneRecycler = Utils.findRequiredViewAsType(source, R.id.phone_recycler, "field 'phoneRecycler'", RecyclerView.class);
    target.phoneLine = Utils.findRequiredViewAsType(source, R.id.phone_line, "field 'phoneLine'", LinearLayout.class);
    View view;
    // The three tabs are both bound fields and click sources, so their views are kept to detach
    // the listeners later.
    view = Utils.findRequiredView(source, R.id.phone_compre, "field 'phoneCompre' and method 'onclick'");
    target.phoneCompre = Utils.castView(view, R.id.phone_compre, "field 'phoneCompre'", TextView.class);
    phoneCompreView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_price, "field 'phonePrice' and method 'onclick'");
    target.phonePrice = Utils.castView(view, R.id.phone_price, "field 'phonePrice'", TextView.class);
    phonePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_brand, "field 'phoneBrand' and method 'onclick'");
    target.phoneBrand = Utils.castView(view, R.id.phone_brand, "field 'phoneBrand'", TextView.class);
    phoneBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.phoneSwip = Utils.findRequiredViewAsType(source, R.id.phone_swip, "field 'phoneSwip'", SwipeRefreshLayout.class);
    target.emptyNo = Utils.findRequiredViewAsType(source, R.id.empty_no, "field 'emptyNo'", TextView.class);
  }

  /**
   * Clears the fragment's view fields and the tab listeners so neither side keeps the other alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneFragment target = this.target;
    // Setting target to null on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneRecycler = null;
    target.phoneLine = null;
    target.phoneCompre = null;
    target.phonePrice = null;
    target.phoneBrand = null;
    target.phoneSwip = null;
    target.emptyNo = null;

    // Removing the listeners stops tab clicks from reaching a fragment whose views are gone.
    phoneCompreView.setOnClickListener(null);
    phoneCompreView = null;
    phonePriceView.setOnClickListener(null);
    phonePriceView = null;
    phoneBrandView.setOnClickListener(null);
    phoneBrandView = null;
  }
}
