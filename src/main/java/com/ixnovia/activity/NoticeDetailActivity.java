/*
 * Shows one notice. initView stores the "id" extra set by the list screen, initHttpLoader sends it
 * as noticeId, and responseData fills the title, the creation date and an HTML body. The request
 * is built from the id field, so it depends on initView having run first.
 */
package com.ixnovia.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.ixnovia.R;
import com.ixnovia.model.NoticeBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailActivity extends BaseActivity<NoticeBean> {
    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.notice_time)
    TextView noticeTime;
    @BindView(R.id.notice_content)
    WebView noticeContent;
    /**
     * Notice id from the intent. If the extra is absent this is null, and HashMap then stores a
     * null noticeId.
     */
    private String id;

    @Override
    protected String titleName() {
        return "消息通知";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(NoticeBean model, String data) throws Exception {
        noticeTitle.setText(model.getData().getTitle());
        noticeTime.setText(model.getData().getCreateDate());
        // The content goes through Tools.getNewContent and is then loaded as UTF-8 HTML, with null
        // base and history URLs.
        noticeContent.loadDataWithBaseURL(null, Tools.getNewContent(model.getData().getContent()), "text/html", "utf-8", null);
    }


    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(NoticeBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("noticeId", id);
        httpLoader.setParams(Contants.NOTICEBY, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.notice_detail_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
}
