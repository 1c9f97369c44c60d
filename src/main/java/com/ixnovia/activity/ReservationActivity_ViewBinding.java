/*
 * Connects ReservationActivity's injected fields to views found by id in a source view and routes
 * taps on the submit button to its onlick method. Construction does all lookups at once and throws
 * if any required view is missing or of the wrong type. unbind reverses this by nulling every
 * field and detaching the click listener, and may run only once per binding.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class ReservationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private ReservationActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View reserSubmitView;

    @UiThread
    public ReservationActivity_ViewBinding(ReservationActivity target) {
        // Binding to an activity searches its window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is absent or the view is not of
        // the given class.
        target.myBookImg = Utils.findRequiredViewAsType(source, R.id.my_book_img, "field 'myBookImg'", ImageView.class);
        target.myBookTitle = Utils.findRequiredViewAsType(source, R.id.my_book_title, "field 'myBookTitle'", TextView.class);
        target.myBookContent = Utils.findRequiredViewAsType(source, R.id.my_book_content, "field 'myBookContent'", TextView.class);
        target.myBookPrice = Utils.findRequiredViewAsType(source, R.id.my_book_price, "field 'myBookPrice'", TextView.class);
        target.myBookNum = Utils.findRequiredViewAsType(source, R.id.my_book_num, "field 'myBookNum'", TextView.class);
        target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
        target.myBookTotalprice = Utils.findRequiredViewAsType(source, R.id.my_book_totalprice, "field 'myBookTotalprice'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", EditText.class);
        target.goodsPhone = Utils.findRequiredViewAsType(source, R.id.goods_phone, "field 'goodsPhone'", EditText.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'messageEdit'", EditText.class);
        // The submit view is found once and cast separately, so the same instance gets both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.reser_submit, "field 'reserSubmit' and method 'onlick'");
        target.reserSubmit = Utils.castView(view, R.id.reser_submit, "field 'reserSubmit'", TextView.class);
        reserSubmitView = view;
        // The debouncing listener drops taps that follow too quickly after one already handled,
        // which keeps one burst of taps from sending several orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myBookImg = null;
        target.myBookTitle = null;
        target.myBookContent = null;
        target.myBookPrice = null;
        target.myBookNum = null;
        target.deliveryTime = null;
        target.myBookTotalprice = null;
        target.goodsName = null;
        target.goodsPhone = null;
        target.messageEdit = null;
        target.reserSubmit = null;

        // Detaching the listener stops the button from holding a path back to the activity through
        // target.
        reserSubmitView.setOnClickListener(null);
        reserSubmitView = null;
    }
}
