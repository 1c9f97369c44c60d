/*
 * Gives every screen a common frame: its layout sits inside a LoadingPage with a header, it is
 * tracked by LynActivityManager and EventBus, and one network request switches the page to the
 * success or error view. onCreate builds the page with hooks back into the subclass, sets it as
 * the content view, calls initView, and only then marks the view ready. Subclasses supply the
 * title, layout, HttpLoader, response handling and event handling. onDestroy undoes both
 * registrations, and permission results are passed on to PermissionsUtils.
 */
package com.obrimex.kuaishou.myproject.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.PermissionsUtils;
import com.obrimex.kuaishou.myproject.view.HeaderView;
import com.obrimex.kuaishou.myproject.view.LoadingPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类：头部、加载/错误/空页面、网络请求和EventBus
 */
public abstract class BaseActivity<T extends GsonBaseProtocol> extends AppCompatActivity {
    protected HeaderView mHeadView;
    protected LoadingPage mLoadingPage;
    //initView之前不请求数据
    private boolean isViewReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the list that finishBase closes holds only live
        // activities.
        LynActivityManager.getScreenManager().addActivity(this);
        // EventBus rejects a subscriber class with no @Subscribe method; onBaseEvent gives every
        // subclass one.
        EventBus.getDefault().register(this);
        mLoadingPage = new LoadingPage(this) {
            @Override
            protected boolean requestNetWorkData() {
                return isRequestData();
            }

            @Override
            public void loadData() {
                // Calls that come before initView has run are dropped; onCreate makes the first
                // request itself once the views are ready.
                if (isViewReady) requestData(false);
            }

            @Override
            public View createSuccessView() {
                // Inflated with no parent from initContentView, so the subclass must return a
                // valid layout id.
                return View.inflate(BaseActivity.this, initContentView(), null);
            }

            @Override
            protected void init(View view) {
            }
        };
        mHeadView = mLoadingPage.getHeaderView();
        mLoadingPage.showHead(isShowTitle());
        // The header's left button closes only this activity.
        mHeadView.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeadView.setTitle(titleName());
        setContentView(mLoadingPage);
        initView();
        // Set after initView so that loadData from the page cannot reach responseData before the
        // subclass has bound its views.
        isViewReady = true;
        // The first load shows no dialog, because the page itself is already on screen.
        if (isRequestData()) requestData(false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        LynActivityManager.getScreenManager().removeActivity(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEventBean baseEventBean) {
        // Every posted BaseEventBean reaches every registered screen on the main thread, and the
        // boolean result is ignored, so each subclass has to filter by code itself.
        onEventBus(baseEventBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionsUtils checks the request code and calls back the listener it stored.
        PermissionsUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * 请求数据，每次重新创建HttpLoader
     *
     * @param isShowDialog 是否显示加载框
     */
    protected void requestData(boolean isShowDialog) {
        // A new loader on each call lets the subclass build it from current state; returning null
        // skips the request and leaves the page as it is.
        HttpLoader httpLoader = initHttpLoader();
        if (httpLoader == null) return;
        if (isShowDialog) httpLoader.showDialog(this);
        httpLoader.executor(new ResultListener<T>() {
            @Override
            public void success(T model, String data) throws Exception {
                // The success page is shown before responseData, so the subclass fills views that
                // are already visible.
                mLoadingPage.showSuccessPage();
                responseData(model, data);
            }

            @Override
            public void error(String msg) {
                // A server error, no network and a failed request all end on the same error page;
                // msg is not shown.
                mLoadingPage.showErrorPage();
            }

            @Override
            public void notNet() {
                mLoadingPage.showErrorPage();
            }

            @Override
            public void requestError() {
                mLoadingPage.showErrorPage();
            }
        });
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 关闭所有打开的页面
     */
    protected void finishBase() {
        // Finishes every registered activity, this one included, then empties the list.
        LynActivityManager.getScreenManager().removeAllActivity();
    }

    /**
     * 是否显示头部
     */
    public boolean isShowTitle() {
        return true;
    }

    /**
     * 是否打开页面时请求数据
     */
    protected boolean isRequestData() {
        return false;
    }

    protected abstract String titleName();

    protected abstract void initView();

    protected abstract void responseData(T model, String data) throws Exception;

    protected abstract HttpLoader initHttpLoader();

    protected abstract int initContentView();

    /**
     * The return value is not used by this class.
     */
    public abstract boolean onEventBus(BaseEventBean baseEventBean);
}
