/*
 * Shows an advert page in a WebView. initView reads an AdvertBean.DataBean from the "advert"
 * extra, uses its title for the header and loads its URL with JavaScript turned on. Links clicked
 * in the page open in the same WebView.
 */
package com.ixnovia.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.ixnovia.R;
import com.ixnovia.model.AdvertBean;

public class HomeAdvertActivity extends BaseActivity {

    @BindView(R.id.cus_web)
    WebView cusWeb;
    private AdvertBean.DataBean advertBean;

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The launching Intent must carry this bean under "advert", since its title and URL are
        // read without a null check.
        advertBean = (AdvertBean.DataBean) bundle.get("advert");
        mHeadView.setTitle(advertBean.getAdvertTitle());
        cusWeb.getSettings().setJavaScriptEnabled(true);
        cusWeb.loadUrl(advertBean.getAdvertUrl());
        cusWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.customer_fragment;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
}
