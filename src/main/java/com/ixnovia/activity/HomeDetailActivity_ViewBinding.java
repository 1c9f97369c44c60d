/*
 * Binds the detail screen's views to the HomeDetailActivity fields and wires its two clickable
 * views to the activity's onclick, and unbind undoes both. The constructor looks up each view
 * inside source and throws if one is missing or has the wrong type. The one-argument form uses the
 * window's decor view as source. The two clickable views are also kept here so that unbind can
 * remove their listeners after clearing the target's fields.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixnovia.R;

public class HomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private HomeDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View immediatelyBuyView;

  private View detailSpecificationView;

  @UiThread
  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailActivity_ViewBinding(final HomeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field text when the id is absent from source. A
    // layout missing any of these views therefore fails while binding rather than at first use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.immediately_buy, "field 'immediatelyBuy' and method 'onclick'");
    target.immediatelyBuy = Utils.castView(view, R.id.immediately_buy, "field 'immediatelyBuy'", TextView.class);
    immediatelyBuyView = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views call the same
    // onclick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", TextView.class);
    target.detailVipPirce = Utils.findRequiredViewAsType(source, R.id.detail_vip_pirce, "field 'detailVipPirce'", TextView.class);
    target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
    target.detailType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'detailType'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.detailSendprice = Utils.findRequiredViewAsType(source, R.id.detail_sendprice, "field 'detailSendprice'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.detailPaidui = Utils.findRequiredViewAsType(source, R.id.detail_paidui, "field 'detailPaidui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_specification, "field 'detailSpecification' and method 'onclick'");
    target.detailSpecification = Utils.castView(view, R.id.detail_specification, "field 'detailSpecification'", RelativeLayout.class);
    detailSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.detailSendpriceRela = Utils.findRequiredViewAsType(source, R.id.detail_sendprice_rela, "field 'detailSendpriceRela'", RelativeLayout.class);
    target.specificNumText = Utils.findRequiredViewAsType(source, R.id.specific_num_text, "field 'specificNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.immediatelyBuy = null;
    target.detailTitle = null;
    target.detailContent = null;
    target.detailVipPirce = null;
    target.detailPrice = null;
    target.detailType = null;
    target.detailTime = null;
    target.detailSendprice = null;
    target.webview = null;
    target.detailPaidui = null;
    target.detailSpecification = null;
    target.detailSendpriceRela = null;
    target.specificNumText = null;

    // Listeners are removed through the views held here, because the target's fields were already
    // set to null above.
    immediatelyBuyView.setOnClickListener(null);
    immediatelyBuyView = null;
    detailSpecificationView.setOnClickListener(null);
    detailSpecificationView = null;
  }
}
