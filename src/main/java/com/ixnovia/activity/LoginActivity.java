/*
 * Login screen. login() checks the mobile and password fields, posts them to Contants.LOGIN with
 * its own ResultListener, and on success saves the returned user data in MyApplication, marks the
 * app logged in, opens MainActivity and finishes. The forgot-password and register links each open
 * their own activity. The base-class hooks do no work here: initHttpLoader returns null and
 * responseData is empty.
 */
package com.ixnovia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixnovia.MainActivity;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.UserInfo;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.txt_register)
    TextView txtRegister;

    @Override
    protected String titleName() {
        // Sets the header's left icon and hides its bottom view as a side effect of supplying the
        // title, then returns null for the title text.
        mHeadView.setLeftIcon(R.mipmap.close_btn);
        mHeadView.setViewBottomVisibility(false);
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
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
        return R.layout.login_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    /**
     * One handler serves three views; the switch picks the action by view id, and any other id
     * does nothing.
     */
    @OnClick({R.id.btn_login, R.id.txt_forget, R.id.txt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.txt_forget:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.txt_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }

    private void login() {
        // trim makes input of only spaces count as empty, so "   " fails the check below.
        String userName = editName.getText().toString().trim();
        // The checks run in order and stop at the first empty field, so with both fields empty
        // only the mobile-number prompt appears.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        String password = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入登录密码");
            return;
        }
        // Keys "mobile" and "password" carry the trimmed values.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", userName);
        map.put("password", password);
        RequestHttpLoader httpLoader = new RequestHttpLoader(UserInfo.class);
        httpLoader.setParams(Contants.LOGIN, map);
        // Attaches a progress dialog to this activity before executor starts the request.
        httpLoader.showDialog(this);
        httpLoader.executor(new ResultListener<UserInfo>() {
            @Override
            public void success(UserInfo model, String data) throws Exception {
                // Saves the user data and sets the login flag before leaving, so MainActivity can
                // read both once it opens.
                MyApplication.putUserInfo(model.getData());
                MyApplication.setLogin(true);
                openActivity(MainActivity.class);
                // Ends this activity, so Back from MainActivity does not return to the login form.
                finish();
            }

            // error, notNet and requestError have empty bodies, so on any failure this class
            // leaves the form as it is and shows no message.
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
