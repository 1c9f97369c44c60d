package com.ixnovia.stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnovia.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a local run, not part of the app: starts the backend stand-in, points the app at it,
 * launches WelcomeActivity under Robolectric (the app's host here) and prints what each screen shows until
 * MainActivity's home tab has loaded. The app's own code does the rest. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        BackendStub stub = BackendStub.start(Integer.getInteger("stub.port", 0));
        System.setProperty("app.baseUrl", stub.getBaseUrl());
        System.out.println("[host] backend stand-in at " + stub.getBaseUrl());
        try {
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            print(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            String shown = "";
            long stable = System.currentTimeMillis();
            for (long end = stable + 20000; System.currentTimeMillis() < end
                    && System.currentTimeMillis() - stable < 1500; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                String now = texts(screen.getWindow().getDecorView()).toString();
                if (!now.equals(shown)) {
                    shown = now;
                    stable = System.currentTimeMillis();
                }
            }
            print(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[host] dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        } finally {
            stub.stop();
        }
    }

    private static void print(Activity screen) {
        System.out.println("[host] " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    /** The texts (or hints of empty fields) of the shown views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (!root.isShown()) return out;
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            CharSequence s = t.getText().length() == 0 && root instanceof EditText ? t.getHint() : t.getText();
            if (s != null && s.toString().trim().length() > 0) out.add(s.toString().trim());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
