/*
 * Lets the user replace the account's phone number after SMS verification. initView builds a
 * 60-second countdown and shows the current number with its middle digits masked. Tapping the code
 * button starts the countdown, disables the button and asks the server to text a code to the
 * current number. A send failure cancels and discards the timer, and the next tap rebuilds it.
 * Submitting checks the new number and code, posts them with the user id, and on success logs the
 * user out to LoginActivity. onDestroy cancels any running timer.
 */
package com.ixnovia.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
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

public class SettingPhoneActivity extends BaseActivity {

    /**
     * Null after a failed send or after onDestroy; the click handler recreates it when needed.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.new_phone_edit)
    EditText newPhoneEdit;
    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.phone_code_edit)
    EditText phoneCodeEdit;
    @BindView(R.id.phone_text)
    TextView phoneText;

    @Override
    protected String titleName() {
        return "更换手机号";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initTime();
        // Masks an 11-digit run as three digits, four stars and four digits, e.g. "12345678901"
        // becomes "123****8901"; text without such a run is shown unchanged.
        String mobile = MyApplication.getUserInfo().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        phoneText.setText(mobile);
    }

    @OnClick({R.id.code_btn, R.id.setting_phone_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                // The code is sent to the account's current number, not the new number typed on
                // screen.
                String phone = MyApplication.getUserInfo().getMobile();
                // 发送失败后计时器会被释放，重新创建
                if (countDownTimer == null) {
                    initTime();
                }
                // The button stays disabled until the countdown's onFinish or a failed send
                // re-enables it, which blocks repeat requests.
                countDownTimer.start();
                codeBtn.setEnabled(false);
                sendCode(phone);
                break;
            case R.id.setting_phone_sure:
                changeMobile();
                break;
        }
    }

    /**
     * 计时器
     */
    private void initTime() {
        // Runs for 60000 ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 59800 ms left shows 59 seconds.
                long count = millisUntilFinished / 1000;
                codeBtn.setText(Math.round(count) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // At the end the button shows its original label and accepts taps again.
                codeBtn.setText("获取验证码");
                codeBtn.setEnabled(true);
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
        return R.layout.setting_phone_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("updateType", "2");
        RequestHttpLoader httpLoader = new RequestHttpLoader(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.SENDVERCODE, map);
        httpLoader.executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model, String data) throws Exception {
                // On success the server's message is shown and the countdown keeps running.
                ToastUtil.showToast(model.getMsg());
            }

            @Override
            public void error(String mErrorProtocal) {
                // On a server error, no network or a failed request the button is re-enabled and
                // the timer is discarded. The click handler rebuilds the timer when it finds null.
                codeBtn.setText("获取验证码");
                codeBtn.setEnabled(true);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }

            @Override
            public void notNet() {
                // Both remaining failure callbacks reuse error, so all three failures reset the
                // button the same way.
                error(null);
            }

            @Override
            public void requestError() {
                error(null);
            }
        });
    }

    /**
     * 更换手机号
     */
    private void changeMobile() {
        // Both inputs are trimmed first, so text made only of spaces counts as empty; the new
        // number is checked before the code.
        String phone = newPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入新手机号");
        } else {
            String verifyCode = phoneCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showToast("请输入短信验证码");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("code", verifyCode);
                map.put("userId", MyApplication.getUserInfo().getId());
                RequestHttpLoader httpLoader = new RequestHttpLoader(GsonBaseProtocol.class);
                httpLoader.setParams(Contants.CHANGEMOBILE, map);
                httpLoader.showDialog(this);
                httpLoader.executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model, String data) throws Exception {
                        // After a successful change the session ends: the app finishes through the
                        // base class, opens LoginActivity and clears the login flag.
                        ToastUtil.showToast(model.getMsg());
                        finishBase();
                        openActivity(LoginActivity.class);
                        MyApplication.setLogin(false);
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

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
