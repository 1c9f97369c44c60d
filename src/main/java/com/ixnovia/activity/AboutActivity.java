/*
 * Shows a static screen from the about_activity layout under a fixed title, with no view setup, no
 * request and no handling of bus events.
 */
package com.ixnovia.activity;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.ixnovia.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected String titleName() {
        return "关于我们";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        // No loader is built here, so this screen has no request of its own, and responseData is
        // left empty to match.
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.about_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
}
