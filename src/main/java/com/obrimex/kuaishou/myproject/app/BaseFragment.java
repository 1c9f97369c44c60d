/*
 * Fragment counterpart of BaseActivity. onCreateView wraps the layout in a LoadingPage, sets the
 * header and title, passes the page to initView, then makes the first request if isRequestData
 * allows it. By default the header is hidden and there is no title. There is no back click and no
 * entry in the activity list. EventBus registration follows the view: it is made in onCreateView
 * and removed in onDestroyView.
 */
package com.obrimex.kuaishou.myproject.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.view.HeaderView;
import com.obrimex.kuaishou.myproject.view.LoadingPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类：头部、加载/错误/空页面、网络请求和EventBus
 */
public abstract class BaseFragment<T extends GsonBaseProtocol> extends Fragment {
    protected HeaderView mHeadView;
    protected LoadingPage mLoadingPage;
    //initView之前不请求数据
    private boolean isViewReady = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs again when the view is recreated; the check avoids a second
        // registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Reset for a recreated view, so loadData from the new page waits until initView is done.
        isViewReady = false;
        mLoadingPage = new LoadingPage(getContext()) {
            @Override
            protected boolean requestNetWorkData() {
                return isRequestData();
            }

            @Override
            public void loadData() {
                if (isViewReady) requestData(false);
            }

            @Override
            public View createSuccessView() {
                return View.inflate(getContext(), initContentView(), null);
            }

            @Override
            protected void init(View view) {
            }
        };
        mHeadView = mLoadingPage.getHeaderView();
        mLoadingPage.showHead(isShowTitle());
        mHeadView.setTitle(titleName());
        // initView receives the page itself, so the subclass finds its views through it.
        initView(mLoadingPage);
        isViewReady = true;
        if (isRequestData()) requestData(false);
        // The page becomes the fragment's root view.
        return mLoadingPage;
    }

    @Override
    public void onDestroyView() {
        // Events posted while the fragment has no view are not delivered.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEventBean baseEventBean) {
        onEventBus(baseEventBean);
    }

    /**
     * 请求数据，每次重新创建HttpLoader
     *
     * @param isShowDialog 是否显示加载框
     */
    protected void requestData(boolean isShowDialog) {
        HttpLoader httpLoader = initHttpLoader();
        if (httpLoader == null) return;
        // The dialog is attached to the host activity.
        if (isShowDialog) httpLoader.showDialog(getActivity());
        httpLoader.executor(new ResultListener<T>() {
            @Override
            public void success(T model, String data) throws Exception {
                mLoadingPage.showSuccessPage();
                responseData(model, data);
            }

            @Override
            public void error(String msg) {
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
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 是否显示头部
     */
    public boolean isShowTitle() {
        // Off by default, the opposite of BaseActivity.
        return false;
    }

    protected String titleName() {
        // Unless overridden, null is passed to setTitle.
        return null;
    }

    /**
     * 是否打开页面时请求数据
     */
    protected boolean isRequestData() {
        return false;
    }

    protected abstract void initView(View view);

    protected abstract void responseData(T model, String data) throws Exception;

    protected abstract HttpLoader initHttpLoader();

    protected abstract int initContentView();

    public abstract boolean onEventBus(BaseEventBean baseEventBean);
}
