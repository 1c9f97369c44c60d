/*
 * Shows a payment-method popup that displays the amount with two decimals and lets the user pick
 * WeChat (type 1, the default) or Alipay (type 2). Submit hands type and amount to the
 * OnPayListener, which must be set first because onClick calls it without a null check. A tag flag
 * separates dismisses after a submit from other dismisses, and onBeforeDismiss reports
 * onDismiss(false) only when no submit happened. init looks up child views right after
 * super(context) returns, so the layout from onCreatePopupView must already be in place by then.
 */
package com.ixnovia.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovia.R;

import java.text.DecimalFormat;

import razerdp.basepopup.BasePopupWindow;

public class PayTypePop extends BasePopupWindow implements View.OnClickListener {
    private View animationView;
    private View viewDismiss;
    private LinearLayout viewWeixin, viewZhifubao;
    private ImageView imgWeixin, imgZhifubao;
    private TextView txtPrice,txtSubmit;
    /**
     * isWeixin and isAlipay track the chosen method, but only type is read when paying.
     */
    private boolean isWeixin = true;
    private boolean isAlipay = false;
    private Activity context;
    private double totalPrice;
    private double payPrice;
    private OnPayListener onPayListener;
    private OnDismiss onDismiss;
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * 1 means WeChat and 2 means Alipay; it starts at WeChat to match isWeixin.
     */
    private int type = 1;
    /**
     * Set true on submit and never cleared by submit itself, so a dismiss after paying does not
     * fire onDismiss(false).
     */
    private boolean tag = false;

    public PayTypePop(Activity context, double totalPrice) {
        super(context);
        this.context = context;
        this.totalPrice = totalPrice;
        init();
        initBalanceType();
    }

    /**
     * isBalance is not read; this behaves the same as the two-argument constructor.
     */
    public PayTypePop(Activity context, double totalPrice, boolean isBalance) {
        super(context);
        this.context = context;
        this.totalPrice = totalPrice;
        init();
        initBalanceType();
    }
    private void initBalanceType() {
        // Two decimals are always shown, e.g. 12.5 shows as "12.50" and 3 shows as "3.00". The
        // whole total is what submit passes on.
        payPrice = totalPrice;
        txtPrice.setText(df.format(totalPrice));
    }

    private void init() {
        viewDismiss = findViewById(R.id.view_dismiss);
        imgWeixin = (ImageView) findViewById(R.id.img_weixin);
        viewWeixin = (LinearLayout) findViewById(R.id.view_weixin);
        imgZhifubao = (ImageView) findViewById(R.id.img_zhifubao);
        viewZhifubao = (LinearLayout) findViewById(R.id.view_zhifubao);
        txtPrice = (TextView) findViewById(R.id.txt_price);
        txtSubmit = (TextView) findViewById(R.id.txt_submit);

        viewWeixin.setOnClickListener(this);
        viewZhifubao.setOnClickListener(this);
        viewDismiss.setOnClickListener(this);
        txtSubmit.setOnClickListener(this);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the content in from its own measured height to 0 over 300 ms; animationView is
        // filled in by initAnimaView.
        return getTranslateAnimation(animationView.getMeasuredHeight(), 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.img_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pay_type_pop);
    }

    @Override
    public View initAnimaView() {
        animationView = findViewById(R.id.view_content);
        return animationView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit:
                tag = true;
                // onPayListener has no null check, so submit fails if setOnPayListener was never
                // called.
                onPayListener.onPayListener(type, payPrice);
                break;
            case R.id.view_dismiss:
                // dismiss runs before tag is cleared, so onBeforeDismiss still sees a true tag
                // left over from an earlier submit.
                dismiss();
                tag = false;
                break;
            case R.id.view_weixin:
                // clearSelect resets both icons and flags before the tapped method is marked, so
                // only one stays selected.
                clearSelect();
                isWeixin = true;
                type = 1;
                    imgWeixin.setImageResource(R.mipmap.sel_s);
                break;
            case R.id.view_zhifubao:
                clearSelect();
                isAlipay = true;
                type = 2;
                imgZhifubao.setImageResource(R.mipmap.sel_s);
                break;
        }
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public void setonDismissListener(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    private void clearSelect() {
            isAlipay = false;
            isWeixin = false;
            imgWeixin.setImageResource(R.mipmap.sel_n);
            imgZhifubao.setImageResource(R.mipmap.sel_n);
    }

    public interface OnPayListener {
        void onPayListener(int type, double payPrice);
    }

    public interface OnDismiss {
        void onDismiss(boolean tag);
    }

    @Override
    public boolean onBeforeDismiss() {
        // Reports only when submit was not pressed and a listener is set; the value passed is
        // always false.
        if (!tag && onDismiss != null ) {
            onDismiss.onDismiss(false);
        }
        return super.onBeforeDismiss();
    }
}
