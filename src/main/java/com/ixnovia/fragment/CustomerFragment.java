/*
 * Shows the customer service page in a WebView. It requests CUSTOMURL with no parameters, reads a
 * page URL from the CustomerBean response, and loads that URL with JavaScript enabled. Links
 * clicked on the page keep opening inside the same WebView. initView binds the views, so cusWeb
 * exists before responseData and onDestroyView use it.
 */
package com.ixnovia.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.app.BaseFragment;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.ixnovia.R;
import com.ixnovia.model.CustomerBean;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

public class CustomerFragment extends BaseFragment<CustomerBean> {
    Unbinder unbinder;
    @BindView(R.id.cus_web)
    WebView cusWeb;

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    protected String titleName() {
        // Besides returning the title, this hides the header's left icon.
        mHeadView.setLeftIconVisibility(View.GONE);
        return "客服";
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        WebSettings webSettings = cusWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(CustomerBean model, String data) throws Exception {
        // JavaScript is enabled again here, together with letting scripts open windows without a
        // user gesture.
        final WebSettings webSettings = cusWeb.getSettings();
        //允许使用javascript
        webSettings.setJavaScriptEnabled(true);
        //允许JavaScript执行window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The URL comes from the response, so a missing data object in the response would end this
        // method with an exception.
        cusWeb.loadUrl(model.getData().getUrl());
        cusWeb.setWebViewClient(new WebViewClient() {
            // Loads every requested URL in this view and returns true, so navigation stays inside
            // the WebView instead of being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });


    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(CustomerBean.class);
        Map<String, String> map = new HashMap<>();
        // The parameter map is sent empty.
        httpLoader.setParams(Contants.CUSTOMURL, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.customer_fragment;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Returns false for every event, so this fragment handles none of them.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the page, then releases the ButterKnife bindings, so cusWeb is no longer held.
        cusWeb.destroy();
        unbinder.unbind();
    }
}
