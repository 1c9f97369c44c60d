/*
 * Abstract vertical page with a HeaderView on top and, below it, a FrameLayout stacking four
 * views: loading, error, empty and success. showPage makes only the view matching mState visible.
 * Subclasses supply the success view, their own setup, whether to load over the network, and the
 * load itself. They must then call showSuccessPage, showErrorPage or showEmptyPage when the result
 * arrives. All abstract hooks run inside the constructor, before the subclass's own field
 * initializers, so they must not rely on subclass fields.
 */
package com.obrimex.kuaishou.myproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obrimex.kuaishou.myproject.R;

public abstract class LoadingPage extends LinearLayout {
    private HeaderView headerView;
    private FrameLayout flContent;
    private View loadingView;
    private View errorView;
    private View successView;
    private View emptyView;

    /**
     * Loading is the default, so a new page shows the loading view until a show method switches
     * state.
     */
    private PageState mState = PageState.STATE_LOADING;

    enum PageState {
        STATE_LOADING, STATE_ERROR, STATE_SUCCESS, STATE_EMPTY
    }

    public LoadingPage(Context context) {
        super(context);
        initLoadingPage();
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoadingPage();
    }

    public LoadingPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoadingPage();
    }

    /**
     * 初始化自定义布局
     */
    private void initLoadingPage() {
        setOrientation(LinearLayout.VERTICAL);
        headerView = new HeaderView(getContext());//添加头布局
        addView(headerView);
        // One MATCH_PARENT params object fills the remaining height for flContent and each state
        // view, so the four views overlap exactly.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flContent = new FrameLayout(getContext());
        addView(flContent,params);


        // 创建加载中视图
        if (loadingView == null) {
            loadingView = View.inflate(getContext(), R.layout.page_loading, null);
        }
        flContent.addView(loadingView,params);

        // 创建错误视图
        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout.page_error, null);
            Button btn_reload = (Button) errorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reload sets the state back to loading and shows the spinner before the load
                    // starts, because loadDataAndRefreshPage does not change the state itself.
                    mState = PageState.STATE_LOADING;
                    showPage();
                    loadDataAndRefreshPage();
                }
            });
        }
        flContent.addView(errorView,params);

        // 创建一个空視图
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), R.layout.page_empty, null);
        }
        flContent.addView(emptyView,params);

        //创建成功视图
        if (successView == null) {
            successView = createSuccessView();
        }
        // A null success view would break showPage, so it fails here during construction.
        if (successView == null) {
            throw new IllegalArgumentException("The method createSuccessView() can not return null!");
        }
        flContent.addView(successView,params);

        // Runs after every state view has been added, so the subclass can look them up from this
        // view, and before requestNetWorkData.
        init(this);
        // When a network load is requested, loadData runs before the showPage below. A synchronous
        // showSuccessPage inside loadData is kept, because showPage then applies the updated
        // state.
        if (requestNetWorkData()) {
            mState = PageState.STATE_LOADING;
            loadDataAndRefreshPage();
        } else {
            mState = PageState.STATE_SUCCESS;
        }
        showPage();
    }

    /**
     * 显示页面
     */
    private void showPage() {
        // The four conditions are mutually exclusive, so one view is VISIBLE and the other three
        // are GONE.
        loadingView.setVisibility(mState == PageState.STATE_LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(mState == PageState.STATE_ERROR ? View.VISIBLE : View.GONE);
        successView.setVisibility(mState == PageState.STATE_SUCCESS ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(mState == PageState.STATE_EMPTY ? View.VISIBLE : View.GONE);
    }

    public void showErrorPage() {
        mState = PageState.STATE_ERROR;
        showPage();
    }

    public void showEmptyPage() {
        mState = PageState.STATE_EMPTY;
        showPage();
    }

    public void showSuccessPage() {
        mState = PageState.STATE_SUCCESS;
        showPage();
    }

    /**
     * 获取新数据,并刷新视图
     */
    public void loadDataAndRefreshPage() {
        // Only delegates to loadData; the caller must set and show the loading state first, as the
        // reload button does.
        loadData();
    }

    /**
     * 加载网络数据
     * return true: 加载网络数据并刷新视图
     * false: 直接显示成功视图
     */
    protected abstract boolean requestNetWorkData();

    /**
     * 加载数据
     */
    public abstract void loadData();

    public void showHead(boolean type) {
        if (type) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            // GONE lets the content area take the header's space.
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * 采用模板方法模式,子类相应效果
     * @return View
     */
    public abstract View createSuccessView();

    /**
     * 子类初始化
     * @param view 当前页面视图
     */
    protected abstract void init(View view);

    /**
     * 获取头视图
     * @return headerView
     */
    public HeaderView getHeaderView() {
        return headerView;
    }

}
