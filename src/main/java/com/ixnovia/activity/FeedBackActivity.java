/*
 * Feedback screen that shows a live character count for the text box and submits the text with the
 * user id to the INSERT endpoint. Empty text is refused with a toast. On success the server
 * message is shown and the screen closes, while any failure leaves it open.
 */
package com.ixnovia.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.aib_edit)
    EditText aibEdit;
    @BindView(R.id.aib_count)
    TextView aibCount;

    @Override
    protected String titleName() {
        return "意见反馈";
    }

    /**
     * Whitespace-only text is not empty to TextUtils.isEmpty, so it is sent.
     */
    @OnClick({R.id.submit})
    public void onlick() {
        String content = aibEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写您的意见或建议");
        } else {
            getInsert(content);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The counter updates on each change, e.g. 12 characters show "12/200". The 200 is only
        // the displayed total; this code does not limit the length.
        aibEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = aibEdit.getText().toString();
                aibCount.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        // No loader is supplied; the submit request is built in getInsert.
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.feed_back_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    /**
     * Each submit builds its own loader with userId and text; only the success callback acts,
     * showing the server message and finishing.
     */
    private void getInsert(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("text", text);
        RequestHttpLoader<GsonBaseProtocol> httpLoader = new RequestHttpLoader<>(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.INSERT, map);
        httpLoader.executor(new ResultListener<GsonBaseProtocol>() {
            @Override
            public void success(GsonBaseProtocol model, String data) throws Exception {
                ToastUtil.showToast(model.getMsg());
                finish();
            }

            // The failure callbacks are empty, so nothing is shown to the user when sending fails.
            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void notNet() {

            }

            @Override
            public void requestError() {

            }
        });
    }

}
