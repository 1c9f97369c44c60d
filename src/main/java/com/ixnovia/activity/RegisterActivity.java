/*
 * Registers an account by phone number. The request-code link sends a verification-code request
 * and starts a 60-second countdown that disables the link. The register button checks that the
 * phone, code and password are non-blank before posting them. A single CountDownTimer is created
 * in initView and shared by the click handler, the sendCode failure callbacks and onDestroy, which
 * cancels it. initHttpLoader returns null and responseData is empty; each request here builds its
 * own RequestHttpLoader instead.
 */
package com.ixnovia.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixnovia.utils.Contants;
import com.ixnovia.view.DJEditText;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    DJEditText editName;
    @BindView(R.id.edit_code)
    DJEditText editCode;
    @BindView(R.id.edit_password)
    DJEditText editPassword;
    @BindView(R.id.txt_request_code)
    TextView txtRequestCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    private CountDownTimer countDownTimer;

    @Override
    protected String titleName() {
        mHeadView.setViewBottomVisibility(false);
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initTime();
    }

    /**
     * 验证码重发倒计时
     */
    private void initTime() {
        // Runs 60000 ms with a tick every 1000 ms. Example: a tick at 45300 ms left gives 45300 /
        // 1000 = 45 under long division, so it shows 45 seconds. The link is enabled again only in
        // onFinish or on a send failure.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long count = millisUntilFinished / 1000;//剩下的秒
                txtRequestCode.setText(Math.round(count) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                txtRequestCode.setText("获取验证码");
                txtRequestCode.setEnabled(true);
            }
        };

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
        return R.layout.register_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @OnClick({R.id.txt_request_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_request_code://获取验证码
                String name = editName.getText().toString().trim();
                // Only the phone must be non-blank to request a code. The timer starts and the
                // link is disabled before the request is sent, so the sendCode failure path undoes
                // both.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    countDownTimer.start();//开始倒计时
                    txtRequestCode.setEnabled(false);//让发送按钮不可以点击
                    sendCode(name);
                }
                break;
            case R.id.btn_register://注册
                register();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Checks phone, then code, then password, each trimmed, and toasts for the first one that
        // is blank. A request is built only when all three are present.
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入手机号");
        } else {
            String code = editCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入短信验证码");
            } else {
                String password = editPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast("请输入登录密码");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", name);
                    map.put("code", code);
                    map.put("password", password);
                    RequestHttpLoader httpLoader = new RequestHttpLoader(GsonBaseProtocol.class);
                    httpLoader.setParams(Contants.REGISTER, map);
                    // The dialog is set up before executor sends the request.
                    httpLoader.showDialog(RegisterActivity.this);
                    httpLoader.executor(new ResultListener() {
                        @Override
                        public void success(GsonBaseProtocol model, String data) throws Exception {
                            ToastUtil.showToast("注册成功");
                            finish();
                        }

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
        }
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    private void sendCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The phone and updateType "0" are the only parameters of the code request.
        map.put("updateType", "0");
        RequestHttpLoader httpLoader = new RequestHttpLoader(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.SENDVERCODE, map);
        httpLoader.executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model, String data) throws Exception {

            }

            @Override
            public void error(String mErrorProtocal) {
                // Restores the button and cancels the timer; notNet and requestError do the same.
                txtRequestCode.setText("获取验证码");
                txtRequestCode.setEnabled(true);
                // onDestroy sets countDownTimer to null, so a callback that arrives after that
                // skips the cancel.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void notNet() {
                error(null);
            }

            @Override
            public void requestError() {
                error(null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise update the
        // link after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
