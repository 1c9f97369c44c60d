/*
 * Extends Toolbar with a custom bar inflated from headview: a left button, a centre title, two
 * right-hand buttons with containers, and spacer views above and below. The three-argument
 * constructor stores the context and calls init, which inflates the layout into this view, binds
 * all child views and sizes the top spacer to the status-bar height. The setters only change the
 * bound child views, so they work only after construction has run init. Click handling is split:
 * setLeftClick wires the left button, and bindOnclickListener wires the title and both right
 * containers to one callback interface.
 */
package com.obrimex.kuaishou.myproject.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrimex.kuaishou.myproject.R;
import com.obrimex.kuaishou.myproject.utils.OtherHelp;

/**
 * Toolbar的扩展
 */
public class HeaderView extends Toolbar {
    /**
     * All are null until bindView runs from init.
     */
    TextView btnLeft, title, btnRight, btnRightSecond;
    View viewRight, viewRightSecond, viewTop, viewBottom;
    public static int LEFT = R.id.btn_left;
    public static int TITLE = R.id.title;
    /**
     * RIGHT is the id of the right container view_right, the view that receives right-side clicks,
     * not of the btn_right text.
     */
    public static int RIGHT = R.id.view_right;
    public static int HEAD = R.id.personal_my_about_rela;
    public RelativeLayout personalMyAboutRela;
    /**
     * Assigned before init runs, since init inflates with it.
     */
    private Context mContext;


    /**
     * One implementation must handle all three callbacks, as bindOnclickListener wires each of
     * them.
     */
    public interface OnClick {
        void onTitleClick();

        //右侧监听事件
        void onRightClick();

        void onRightSecondClick();
    }

    /**
     * 设置标题和右侧的点击监听
     */
    public void bindOnclickListener(final OnClick onClickListener) {
        //中间标题
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onTitleClick();
            }
        });

        //单独的右侧图表点击事件
        viewRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.onRightClick();
            }
        });
        //单独的右侧图表点击事件
        viewRightSecond.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.onRightSecondClick();
            }
        });
    }

    /**
     * 设置标题
     *
     */
    public void setTitle(@NonNull String title) {
        // Null or empty text blanks the title.
        if (TextUtils.isEmpty(title)) {
            this.title.setText("");
        } else {
            this.title.setText(title);
        }
    }

    /**
     * 设置标题的颜色
     */
    public void setTitleColor(int color) {
        // Takes a color value, while setLeftColor and setRightColor take color resource ids.
        this.title.setTextColor(color);
    }

    /***
     * 按钮设置是否可见
     *
     * @param type
     */
    public void setLeftIconVisibility(int type) {
        // Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        btnLeft.setVisibility(type);
    }

    /***
     * 左边按钮设置背景图片
     */
    public void setLeftIcon(int background_id) {
        Drawable backDraw = ContextCompat.getDrawable(mContext, background_id);
        // setCompoundDrawables draws a drawable at its current bounds, so without setBounds the
        // icon would have empty bounds and not appear.
        backDraw.setBounds(0, 0, backDraw.getMinimumWidth(),
                backDraw.getMinimumHeight());
        btnLeft.setCompoundDrawables(backDraw, null, null, null);
    }

    /***
     * 左边按钮添加文字
     */
    public void setLeftText(String text) {
        if (text != null) {
            // The two leading spaces separate the text from the left icon. Null text is ignored
            // and keeps the previous text.
            btnLeft.setText("  " + text);
        }
    }

    /***
     * 左边按钮文字设置颜色
     */
    public void setLeftColor(int colorId) {
        // colorId is resolved as a color resource id.
        this.btnLeft.setTextColor(mContext.getResources().getColor(colorId));
    }

    /***
     * 设置最右侧的背景图片
     */
    public void setRightIcon(int background_id) {
        // 0 clears all four compound drawables of btnRight, including one placed by
        // setRightLeftIcon.
        if (background_id != 0) {
            Drawable backDraw = ContextCompat.getDrawable(getContext(), background_id);
            backDraw.setBounds(0, 0, backDraw.getMinimumWidth(),
                    backDraw.getMinimumHeight());
            btnRight.setCompoundDrawables(null, null, backDraw, null);
        } else {
            btnRight.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightLeftIcon(int background_id) {
        Drawable backDraw = ContextCompat.getDrawable(getContext(), background_id);
        backDraw.setBounds(0, 0, backDraw.getMinimumWidth(),
                backDraw.getMinimumHeight());
        // Setting all four sides replaces any right-side icon from setRightIcon, so btnRight shows
        // at most one of the two.
        btnRight.setCompoundDrawables(backDraw, null, null, null);
    }

    /****
     * 右侧整块部分设置背景图片
     */
    public void setRightBackground(int background_id) {
        viewRight.setBackgroundResource(background_id);
    }

    /**
     * 最右的按钮添加文字
     */
    public void setRightText(String text) {
        if (text != null) {
            // The trailing space separates the text from a right-side icon. Null is ignored.
            btnRight.setText(text + " ");
        }
    }

    /**
     * 设置右侧按钮文字颜色
     */
    public void setRightColor(int colorId) {
        this.btnRight.setTextColor(mContext.getResources().getColor(colorId));
    }

    /**
     * 设置右侧按钮文字的大小
     */
    public void setRightSize(int SpTextSize) {
        // TextView.setTextSize(float) reads the value as sp.
        this.btnRight.setTextSize(SpTextSize);
    }

    /***
     * 设置最右侧第二部分的背景图片
     */
    public void setRightIconSecond(int background_id) {
        // Works like setRightIcon but on the second right button; 0 clears its icons.
        if (background_id != 0) {
            Drawable backDraw = ContextCompat.getDrawable(getContext(), background_id);
            backDraw.setBounds(0, 0, backDraw.getMinimumWidth(),
                    backDraw.getMinimumHeight());
            btnRightSecond.setCompoundDrawables(null, null, backDraw, null);
        } else {
            btnRightSecond.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightLeftIconSecond(int background_id) {
        Drawable backDraw = ContextCompat.getDrawable(getContext(), background_id);
        backDraw.setBounds(0, 0, backDraw.getMinimumWidth(),
                backDraw.getMinimumHeight());
        btnRightSecond.setCompoundDrawables(backDraw, null, null, null);
    }

    /****
     * 右侧第二部分部分设置背景图片
     */
    public void setRightBackgroundSecond(int background_id) {
        viewRightSecond.setBackgroundResource(background_id);
    }

    /**
     * 最右的第二个按钮添加文字
     */
    public void setRightTextSecond(String text) {
        if (text != null) {
            btnRightSecond.setText(text + " ");
        }
    }

    /**
     * 设置右侧第二个按钮文字颜色
     */
    public void setRightColorSecond(int colorId) {
        this.btnRightSecond.setTextColor(mContext.getResources().getColor(colorId));
    }


    /**
     * 设置右侧第二个按钮文字的大小
     */
    public void setRightSizeSecond(int SpTextSize) {
        this.btnRightSecond.setTextSize(SpTextSize);
    }

    protected void init(Context context) {
        // Inflating with this as root attaches the headview children directly into the toolbar.
        View contentView = inflate(mContext, R.layout.headview, this);
        bindView(contentView);
        // The cast assumes view_top sits in a LinearLayout in headview. Its height becomes the
        // status-bar height, so the bar's content begins below the status bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        lp.height = OtherHelp.getStaticStatusBarHeight(context);
        viewTop.setLayoutParams(lp);
        //取消系统默认内边距
        setContentInsetsRelative(0,0);
    }

    /**
     * 绑定控件
     *
     * @param contentView
     */
    private void bindView(View contentView) {
        btnLeft = (TextView) contentView.findViewById(R.id.btn_left);
        title = (TextView) contentView.findViewById(R.id.title);
        btnRight = (TextView) contentView.findViewById(R.id.btn_right);
        btnRightSecond = (TextView) contentView.findViewById(R.id.btn_right_second);

        viewRight = contentView.findViewById(R.id.view_right);
        viewRightSecond = contentView.findViewById(R.id.view_right_second);
        viewTop = contentView.findViewById(R.id.view_top);
        viewBottom = contentView.findViewById(R.id.view_bottom);

        personalMyAboutRela = (RelativeLayout) contentView.findViewById(R.id.personal_my_about_rela);
    }

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance runs init.
     */
    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init(context);
    }

    //dp转px
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 返回按钮添加点击监听
     */
    public void setLeftClick(OnClickListener click) {
        // Only the left button is wired here; bindOnclickListener does not touch it.
        btnLeft.setOnClickListener(click);
    }

    /**
     * 设置 ToolBar 底部时候显示小肥线，true为显示
     */
    public void setViewBottomVisibility(boolean isShow) {
        if (isShow) {
            viewBottom.setVisibility(VISIBLE);
        } else {
            // GONE also frees the line's layout space, unlike INVISIBLE.
            viewBottom.setVisibility(GONE);
        }
    }

}
