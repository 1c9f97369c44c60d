// Stand-in for razerdp's BasePopupWindow (1.x API): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * A full-width popup around the view from onCreatePopupView. The constructor builds everything in
 * this order: onCreatePopupView, initAnimaView, measuring the view, getClickToDismissView (a click
 * on it dismisses) and initShowAnimation. Every dismissal, by dismiss(), Back or an outside touch,
 * asks onBeforeDismiss first.
 */
public abstract class BasePopupWindow {
    private Context mContext;
    private View mPopupView;
    private View mAnimaView;
    private Animation mShowAnimation;
    private PopupWindow mPopupWindow;
    private int mOffsetY;

    public BasePopupWindow(Context context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mShowAnimation = initShowAnimation();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                if (isShowing() && onBeforeDismiss()) {
                    super.dismiss();
                }
            }
        };
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    public View createPopupById(int layoutRes) {
        return LayoutInflater.from(mContext).inflate(layoutRes, null);
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    protected Animation getDefaultAlphaAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        return animation;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    /** Shows the popup over the whole activity content. */
    public void showPopupWindow() {
        View content = ((Activity) mContext).findViewById(android.R.id.content);
        mPopupWindow.showAtLocation(content, Gravity.NO_GRAVITY, 0, 0);
        startShowAnimation();
    }

    /** Shows the popup from the anchor's top edge plus the Y offset down to the bottom of the screen. */
    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int y = location[1] + mOffsetY;
        mPopupWindow.setHeight(anchor.getRootView().getHeight() - y);
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        startShowAnimation();
    }

    private void startShowAnimation() {
        if (mAnimaView != null && mShowAnimation != null) {
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** Returning false keeps the popup open. */
    public boolean onBeforeDismiss() {
        return true;
    }
}
