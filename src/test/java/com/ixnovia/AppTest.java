package com.ixnovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.UserInfo;
import com.ixnovia.stub.AppHost;
import com.ixnovia.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in per test on one port (the app reads it once through
 * app.baseUrl), screens started as the app starts them, and waits that run the main looper until the screen changes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStub server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        if (System.getProperty("stub.port") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("stub.port", "" + s.getLocalPort());
            }
        }
        server = BackendStub.start(Integer.getInteger("stub.port"));
        System.setProperty("app.baseUrl", server.getBaseUrl());
        server.getData().getJSONObject("version").put("versionCode", 1);
    }

    @After
    public void stopServer() {
        // runs what the screens posted, ButterKnife's click re-enabling among it (a static flag)
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        server.stop();
    }

    protected <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent());
    }

    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent.setClassName("com.ixnovia", cls.getName()));
        started.add(c);
        return c.setup().get();
    }

    /** The controller that started the screen, to take it through its lifecycle as the system does. */
    protected ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) return c;
        }
        throw new AssertionError("not started here: " + a);
    }

    /** Starts the screen that `from` asked to open. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on it), failing after 10 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected void waitForText(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> shows(a, text));
    }

    protected static String texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView()).toString();
    }

    protected static boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    /** The shown view whose text is exactly `text`. */
    protected static TextView view(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = view(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static void click(Activity a, String text) {
        TextView v = view(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + a.getClass().getSimpleName(), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to row i, as a user would, and returns that row's view. */
    protected static View row(RecyclerView rows, int i) {
        rows.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Scrolls to the last row, which asks for the next page, then lets the screens' 1.5 s delay pass. */
    protected static void loadMore(RecyclerView rows) {
        row(rows, rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** A pull-to-refresh: the listener the screen gave its SwipeRefreshLayout (no gesture API), then the 1.5 s delay. */
    protected static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Logs in the seeded user the way LoginActivity stores it. */
    protected static void loginSeededUser() {
        UserInfo.User user = new UserInfo.User();
        user.setId("10001");
        user.setMobile("13800000001");
        MyApplication.putUserInfo(user);
        MyApplication.setLogin(true);
    }

    protected JSONObject user(String mobile) {
        for (Object u : server.getData().getJSONArray("users")) {
            if (mobile.equals(((JSONObject) u).getString("mobile"))) return (JSONObject) u;
        }
        return null;
    }
}
