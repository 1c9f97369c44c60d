/*
 * Connects MyOrderDetailActivity's annotated fields to views in its layout and sends clicks to its
 * onclick method. The constructor finds each view by id and assigns it to the matching activity
 * field, and it fails if an id is missing or the view has the wrong type. For the four clickable
 * views it also installs a debouncing listener and keeps the view so unbind can remove the
 * listener later. unbind clears every field and listener and may run only once per binding.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null in unbind, which is how a second unbind is detected.
     */
    private MyOrderDetailActivity target;

    /**
     * The four clickable views are kept here only so unbind can detach their listeners.
     */
    private View cancelOrderView;
    private View paymentView;
    private View copyKuaidiView;
    private View copyOrderView;

    @UiThread
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing or the view is not of the given class. Each of these fields is assigned this
        // way.
        target.addressImg = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'addressImg'", ImageView.class);
        target.myAdddressImg = Utils.findRequiredViewAsType(source, R.id.my_adddress_img, "field 'myAdddressImg'", ImageView.class);
        target.myOrderName = Utils.findRequiredViewAsType(source, R.id.my_order_name, "field 'myOrderName'", TextView.class);
        target.myOrderAddress = Utils.findRequiredViewAsType(source, R.id.my_order_address, "field 'myOrderAddress'", TextView.class);
        target.logisticsImg = Utils.findRequiredViewAsType(source, R.id.logistics_img, "field 'logisticsImg'", ImageView.class);
        target.logisticsCompany = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'logisticsCompany'", TextView.class);
        target.logisticsOrderId = Utils.findRequiredViewAsType(source, R.id.logistics_order_id, "field 'logisticsOrderId'", TextView.class);
        target.logisticsRela = Utils.findRequiredViewAsType(source, R.id.logistics_rela, "field 'logisticsRela'", RelativeLayout.class);
        target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.myBookImg = Utils.findRequiredViewAsType(source, R.id.my_book_img, "field 'myBookImg'", ImageView.class);
        target.myBookTitle = Utils.findRequiredViewAsType(source, R.id.my_book_title, "field 'myBookTitle'", TextView.class);
        target.myBookContent = Utils.findRequiredViewAsType(source, R.id.my_book_content, "field 'myBookContent'", TextView.class);
        target.myBookPrice = Utils.findRequiredViewAsType(source, R.id.my_book_price, "field 'myBookPrice'", TextView.class);
        target.myBookNum = Utils.findRequiredViewAsType(source, R.id.my_book_num, "field 'myBookNum'", TextView.class);
        target.myBookTotalprice = Utils.findRequiredViewAsType(source, R.id.my_book_totalprice, "field 'myBookTotalprice'", TextView.class);
        // Clickable views are found once, then cast for the field. The same View object is kept so
        // unbind removes the listener from the view it was set on.
        view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onclick'");
        target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
        cancelOrderView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // so a quick double tap reaches onclick once rather than sending two cancel or pay
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onclick, which chooses the action by view id.
                target.onclick(p0);
            }
        });
        // The payment view is bound the same way as the cancel view.
        view = Utils.findRequiredView(source, R.id.payment, "field 'payment' and method 'onclick'");
        target.payment = Utils.castView(view, R.id.payment, "field 'payment'", TextView.class);
        paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.myOrderBottom = Utils.findRequiredViewAsType(source, R.id.my_order_bottom, "field 'myOrderBottom'", RelativeLayout.class);
        target.myOrderType = Utils.findRequiredViewAsType(source, R.id.my_order_type, "field 'myOrderType'", TextView.class);
        target.myOrderTag = Utils.findRequiredViewAsType(source, R.id.my_order_tag, "field 'myOrderTag'", TextView.class);
        target.myOrderMessage = Utils.findRequiredViewAsType(source, R.id.my_order_message, "field 'myOrderMessage'", TextView.class);
        target.myOrderPrice = Utils.findRequiredViewAsType(source, R.id.my_order_price, "field 'myOrderPrice'", TextView.class);
        target.myOrderId = Utils.findRequiredViewAsType(source, R.id.my_order_id, "field 'myOrderId'", TextView.class);
        target.orderDetialType = Utils.findRequiredViewAsType(source, R.id.order_detial_type, "field 'orderDetialType'", TextView.class);
        target.orderPretime = Utils.findRequiredViewAsType(source, R.id.order_pretime, "field 'orderPretime'", TextView.class);
        target.orderCreatetime = Utils.findRequiredViewAsType(source, R.id.order_createtime, "field 'orderCreatetime'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        // The two copy views are bound like the action buttons and go to the same handler.
        view = Utils.findRequiredView(source, R.id.copy_kuaidi, "field 'copyKuaidi' and method 'onclick'");
        target.copyKuaidi = Utils.castView(view, R.id.copy_kuaidi, "field 'copyKuaidi'", TextView.class);
        copyKuaidiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_order, "field 'copyOrder' and method 'onclick'");
        target.copyOrder = Utils.castView(view, R.id.copy_order, "field 'copyOrder'", TextView.class);
        copyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        // The guard turns a second unbind into IllegalStateException instead of a silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the binding counts as used from this
        // point on.
        this.target = null;

        // Drops the activity's references to every bound view, including the four clickable ones.
        target.addressImg = null;
        target.myAdddressImg = null;
        target.myOrderName = null;
        target.myOrderAddress = null;
        target.logisticsImg = null;
        target.logisticsCompany = null;
        target.logisticsOrderId = null;
        target.logisticsRela = null;
        target.orderType = null;
        target.orderTime = null;
        target.myBookImg = null;
        target.myBookTitle = null;
        target.myBookContent = null;
        target.myBookPrice = null;
        target.myBookNum = null;
        target.myBookTotalprice = null;
        target.cancelOrder = null;
        target.payment = null;
        target.myOrderBottom = null;
        target.myOrderType = null;
        target.myOrderTag = null;
        target.myOrderMessage = null;
        target.myOrderPrice = null;
        target.myOrderId = null;
        target.orderDetialType = null;
        target.orderPretime = null;
        target.orderCreatetime = null;
        target.orderPrice = null;
        target.copyKuaidi = null;
        target.copyOrder = null;

        // Each listener is removed before its stored view is dropped, so those views no longer
        // call into the activity.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
        copyKuaidiView.setOnClickListener(null);
        copyKuaidiView = null;
        copyOrderView.setOnClickListener(null);
        copyOrderView = null;
    }
}
