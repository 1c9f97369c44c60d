/*
 * Shows one record picked by the "id" intent extra. initView reads the id, initHttpLoader sends it
 * to Contants.BYID in a HomeTypeBean request, and responseData puts the returned title in the
 * header. responseData also renders the main content, after Tools.getNewContent, as HTML in a
 * WebView.
 */
package com.ixnovia.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.ixnovia.R;
import com.ixnovia.model.HomeTypeBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class HomeTypeActivity extends BaseActivity<HomeTypeBean> {
    @BindView(R.id.cus_web)
    WebView cusWeb;
    /**
     * Set in initView from the intent. If the extra is absent it is null, and the request map then
     * carries a null "id" value.
     */
    private String id;
    private String title;

    @Override
    protected String titleName() {
        // Null until responseData has run, so an earlier call yields no title; responseData sets
        // the header title itself once the data arrives.
        return title;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(HomeTypeBean model, String data) throws Exception {
        title = model.getData().getTitle();
        mHeadView.setTitle(title);
        // Loads the content as a string with a null base URL and null history URL, declared as
        // text/html in utf-8.
        cusWeb.loadDataWithBaseURL(null, Tools.getNewContent(model.getData().getMainContent()), "text/html", "utf-8", null);
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(HomeTypeBean.class);
        Map<String, String> map = new HashMap<>();
        // Reads the id stored by initView, so the loader must be built after initView runs or the
        // id sent is null.
        map.put("id", id);
        httpLoader.setParams(Contants.BYID, map);
        return httpLoader;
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
