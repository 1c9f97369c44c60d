/*
 * Shows a rotating line of purchase notices, each a masked user name followed by the item bought.
 * Two copies of the tip_view_item layout slide past each other inside the FrameLayout. setTipList
 * starts the cycle. The end of each entry animation calls the throttled update, which fills the
 * next row with the next tip and restarts both slides, so the loop keeps itself going. curTipIndex
 * picks both the list entry and which row slides in, and every step shares it.
 */
package com.ixnovia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovia.R;
import com.ixnovia.model.ConsumeListBean;

import java.util.List;

/**
 * 滚动消息提示
 */

public class TipView extends FrameLayout {

    /**
     * Length of each slide in milliseconds. It is also the minimum gap between two updates.
     */
    private static final int ANIM_DURATION = 1000;
    /**
     * 5秒
     */
    private static final int ANIM_DELAYED_MILLIONS = 5000;
    /**
     * Incremented before each lookup, so the first tip shown is entry 1, not entry 0.
     */
    private int curTipIndex = 0;
    private List<ConsumeListBean.DataBean> tipList;
    private LinearLayout tv_tip_in;
    private LinearLayout tv_tip_out;
    private Animation anim_in;
    private Animation anim_out;
    /**
     * Time of the last throttled update. It starts at 0, so the first check always passes.
     */
    private long lastTimeMillis;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipFrame();
        initAnimation();
    }

    private void initTipFrame() {
        // Both rows use the same layout. One is visible while the other waits to slide in.
        tv_tip_out = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.tip_view_item, null);
        tv_tip_in = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.tip_view_item, null);
        addView(tv_tip_in);
        addView(tv_tip_out);
    }

    public void setTipList(List<ConsumeListBean.DataBean> tipList) {
        this.tipList = tipList;
        curTipIndex = 0;
        // Fills tv_tip_out with entry 1 before the cycle starts. With three tips, tv_tip_in then
        // gets entry 2, and the next round gives tv_tip_out entry 0.
        updateTip(tv_tip_out);
        updateTipAndPlayAnimation();
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // The two animations are shared by both rows, and curTipIndex decides which row gets
        // which.
        anim_out = newAnimation(0f, -1f);
        anim_in = newAnimation(1f, 0f);
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the entry animation starts the next round; the exit animation has no
                // listener.
                updateTipAndPlayAnimationWithCheck();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 更新提示信息, 并执行动画
     */
    private void updateTipAndPlayAnimation() {
        // The parity of curTipIndex sets the roles. When it is even, tv_tip_out is refilled and
        // slides in while tv_tip_in slides up and out; when it is odd, the roles are swapped.
        if (curTipIndex % 2 == 0) {
            updateTip(tv_tip_out);
            tv_tip_in.startAnimation(anim_out);
            tv_tip_out.startAnimation(anim_in);
            // The row brought to front is the one sliding out, so it is drawn above the incoming
            // row.
            bringChildToFront(tv_tip_in);
        } else {
            updateTip(tv_tip_in);
            tv_tip_out.startAnimation(anim_out);
            tv_tip_in.startAnimation(anim_in);
            bringChildToFront(tv_tip_out);
        }
    }

    /**
     * 距上次更新不少于动画时长时, 更新提示信息并执行动画
     */
    private void updateTipAndPlayAnimationWithCheck() {
        // An update less than ANIM_DURATION after the previous one is dropped.
        if (System.currentTimeMillis() - lastTimeMillis >= ANIM_DURATION) {
            lastTimeMillis = System.currentTimeMillis();
            updateTipAndPlayAnimation();
        }
    }

    /**
     * 更新提示信息
     */
    private void updateTip(LinearLayout tipView) {
        TextView textView = (TextView) tipView.findViewById(R.id.tv_content);
        curTipIndex++;
        String tip = getNextTip();
        // A null or empty tip leaves the row's previous text in place.
        if (!TextUtils.isEmpty(tip))
            textView.setText(tip);
    }


    /**
     * 得到下一条提示信息
     */
    private String getNextTip() {
        String text = null;
        if (!isListEmpty(tipList)) {
            try {
                // The regex hides the middle four digits of an eleven-digit run, so "12345678901"
                // becomes "123****8901". The modulo wraps the index, so an index past the end of
                // the list restarts at entry 0.
                String name = tipList.get(curTipIndex % tipList.size()).getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                text = name + "成功购买" + tipList.get(curTipIndex % tipList.size()).getName();
            } catch (Exception e) {
                e.printStackTrace();
                text = null;
            }
        }
        return text;
    }

    /**
     * 新建动画
     *
     * @param fromYValue y轴方向移动的开始位置
     * @param toYValue   y轴方向移动的最后位置
     */
    private Animation newAnimation(float fromYValue, float toYValue) {
        // The Y values are fractions of the row's own height. Moving from 0 to -1 lifts the row
        // out by its full height, and moving from 1 to 0 brings it up from just below.
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromYValue,
                Animation.RELATIVE_TO_SELF, toYValue);
        anim.setDuration(ANIM_DURATION);
        // Each slide waits 5 seconds before it moves, so a tip stays on screen for about 5 seconds
        // plus the 1-second slide.
        anim.setStartOffset(ANIM_DELAYED_MILLIONS);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
