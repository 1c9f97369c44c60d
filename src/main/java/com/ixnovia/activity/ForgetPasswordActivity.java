/*
 * Password reset screen: the user enters a phone number, asks for an SMS code, then submits phone,
 * code and new password to UPDATEPASSWORD. Requesting a code starts a 60 second countdown that
 * disables the request label, and sends the number to SENDVERCODE. If that request fails, the
 * label is re-enabled and the timer is cancelled and set to null, so the next tap builds a new
 * one. The timer is also cancelled in onDestroy.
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

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.edit_name)
    DJEditText editName;
    @BindView(R.id.txt_request_code)
    TextView txtRequestCode;
    @BindView(R.id.edit_code)
    DJEditText editCode;
    @BindView(R.id.edit_password)
    DJEditText editPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Shared by the click handler, the send-code failure callback and onDestroy. It is null after
     * a failure or destroy until initTime runs again.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected String titleName() {
        // Returns no title; only the header's bottom line is hidden here.
        mHeadView.setViewBottomVisibility(false);
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initTime();
    }

    private void initTime() {
        // Runs 60000 ms in total with a tick every 1000 ms; onFinish restores the label text and
        // enables it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 59400 ms left shows "59秒后可重发".
                long count = millisUntilFinished / 1000;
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
        return R.layout.forget_password_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }


    @OnClick({R.id.btn_register, R.id.txt_request_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The reset does not depend on the timer; forget checks its own inputs.
            case R.id.btn_register:
                forget();
                break;
            case R.id.txt_request_code:
                String user_name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(user_name)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                // the timer is dropped when sending the code fails
                if (countDownTimer == null) {
                    initTime();
                }
                // Started before the request is sent, so the label counts down while the send is
                // still pending.
                countDownTimer.start();
                // Disabled so the code cannot be requested again until onFinish or a failure
                // re-enables it.
                txtRequestCode.setEnabled(false);
                sendCode(user_name);
                break;
        }
    }

    private void forget() {
        String password;
        String sms;
        String user_name = editName.getText().toString().trim();
        // Checks run in the order phone, code, password and stop at the first empty one; because
        // of trim, spaces alone count as empty.
        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        sms = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(sms)) {
            ToastUtil.showToast("请输入短信验证码");
            return;
        }

        password = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入登录密码");
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("mobile", user_name);
        map.put("code", sms);
        map.put("password", password);
        RequestHttpLoader<GsonBaseProtocol> httpLoader = new RequestHttpLoader<>(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.UPDATEPASSWORD, map);
        // Unlike sendCode, this request shows a progress dialog tied to this activity.
        httpLoader.showDialog(this);
        httpLoader.executor(new ResultListener<GsonBaseProtocol>() {
            @Override
            public void success(GsonBaseProtocol model, String data) throws Exception {
                // Shows a fixed message instead of the server's and closes the screen.
                ToastUtil.showToast("修改密码成功");
                finish();
            }

            // The failure callbacks do nothing, so the entered values stay for another try.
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

    private void sendCode(String user_name) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", user_name);
        map.put("updateType", "1");
        RequestHttpLoader<GsonBaseProtocol> httpLoader = new RequestHttpLoader<>(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.SENDVERCODE, map);
        httpLoader.executor(new ResultListener<GsonBaseProtocol>() {
            @Override
            public void success(GsonBaseProtocol model, String data) throws Exception {
                // On success the countdown keeps running, so the label stays disabled until it
                // ends.
                ToastUtil.showToast(model.getMsg());
            }

            @Override
            public void error(String mErrorProtocal) {
                // On an error response, no network or a failed request the button is reset and the
                // timer is cancelled and dropped, so the user can ask again at once.
                txtRequestCode.setText("获取验证码");
                txtRequestCode.setEnabled(true);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

            }

            @Override
            public void notNet() {
                // The no-network and request-failure paths reuse error with null, which its body
                // never reads.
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
        // Cancelled so the countdown does not touch txtRequestCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
