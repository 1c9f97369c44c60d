/*
 * Drives login, registration, password reset and the resend countdown through the real screens
 * against the BackendStub server set up by AppTest. Each step types into fields and taps, then
 * waitFor runs the main looper until the reply shows: as a toast, as a screen finishing, or as
 * changed data in MyApplication or the server. The seeded user is 13800000001 with id 10001, and
 * in the first test it logs in with 123456.
 */
package com.ixnovia;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnovia.activity.ForgetPasswordActivity;
import com.ixnovia.activity.LoginActivity;
import com.ixnovia.activity.SettingActivity;
import com.ixnovia.app.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void loginStoresUserAndLogoutClearsIt() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.btn_login);
        // An empty form is rejected on the device with the enter-phone toast, without a request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The spaces are intentional: the stored mobile checked later has none, which shows that
        // login trims the input.
        type(login, R.id.edit_name, " 13800000001 ");
        type(login, R.id.edit_password, "654321");
        tap(login, R.id.btn_login);
        // With a wrong password the server's message appears as a toast and no login state is
        // saved.
        waitFor("server message", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogin());

        // The helper waits for LoginActivity to finish and returns the screen it opened.
        MainActivity main = (MainActivity) login(login, "123456");
        assertEquals("10001", MyApplication.getUserInfo().getId());
        assertEquals("13800000001", MyApplication.getUserInfo().getMobile());

        SettingActivity setting = start(SettingActivity.class);
        // Logging out clears the login, finishes both open screens and opens LoginActivity.
        click(setting, "退出登录");
        assertFalse(MyApplication.isLogin());
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertTrue(next(setting) instanceof LoginActivity);
    }

    @Test
    public void registerThenLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, "注册");
        Activity register = next(login);
        type(register, R.id.edit_name, "13700000007");
        click(register, "获取验证码");
        // No SMS is sent, so the code is read back from what the server recorded for the number.
        waitFor("code", () -> server.lastCode("13700000007") != null);
        // The request button stays disabled while the countdown runs.
        assertFalse(register.findViewById(R.id.txt_request_code).isEnabled());
        type(register, R.id.edit_code, server.lastCode("13700000007"));
        type(register, R.id.edit_password, "abc123");
        tap(register, R.id.btn_register);
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the password exactly as it was typed.
        assertEquals("abc123", user("13700000007").getString("password"));

        // LoginActivity is still open under the register screen, so it is reused.
        type(login, R.id.edit_name, "13700000007");
        login(login, "abc123");
        assertEquals(user("13700000007").getString("id"), MyApplication.getUserInfo().getId());
    }

    @Test
    public void forgottenPasswordThenLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, "忘记密码");
        Activity forget = next(login);
        type(forget, R.id.edit_name, "13800000001");
        click(forget, "获取验证码");
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edit_code, server.lastCode("13800000001"));
        type(forget, R.id.edit_password, "new888");
        click(forget, "修改密码");
        waitFor("password changed", forget::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_name, "13800000001");
        login(login, "new888");
        assertTrue(MyApplication.isLogin());
    }

    @Test
    public void codeCountdownRunsSixtySecondsAndIsRestoredOnError() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        TextView button = forget.findViewById(R.id.txt_request_code);
        type(forget, R.id.edit_name, "13600000000");
        click(forget, "获取验证码");
        // For an unregistered number the button stays enabled and, five seconds later, still shows
        // its label, so no countdown started.
        waitFor("error toast", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("获取验证码", button.getText().toString());

        type(forget, R.id.edit_name, "13800000001");
        click(forget, "获取验证码");
        waitFor("code", () -> server.lastCode("13800000001") != null);
        // One simulated second later the label counts 59, and 59 more restore it: the countdown
        // lasts 60 seconds in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后可重发", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /**
     * Fails unless the login screen finishes within waitFor's 10 seconds.
     */
    private Activity login(LoginActivity login, String password) {
        type(login, R.id.edit_password, password);
        tap(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        assertTrue(MyApplication.isLogin());
        return next(login);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        // tap finds a view by id, while click finds it by visible text; both idle the looper so
        // posted work such as toasts runs before the asserts.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
