/*
 * Walks the app's start-up path under Robolectric with inherited helpers: the welcome screen's
 * timed hand-off to MainActivity, switching between the home and phone tabs, the 我的 tab opening
 * LoginActivity, recreation, and the two-press back exit. Each block reuses the activity and tab
 * state the one before left, so their order matters.
 */
package com.ixnovia;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.ixnovia.activity.LoginActivity;
import com.ixnovia.activity.WelcomeActivity;
import com.ixnovia.fragment.HomeFragment;
import com.ixnovia.fragment.PhoneFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashOpensTabsAndBackTwiceCloses() {
        // A welcome screen destroyed early must start nothing, even after its full 2000 ms.
        Activity left = start(WelcomeActivity.class);
        left.finish();
        controller(left).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left).peekNextStartedActivity());

        // Nothing is started at 1900 ms; at 2000 ms the welcome screen finishes, having started
        // MainActivity.
        Activity welcome = start(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(welcome.isFinishing());
        MainActivity main = (MainActivity) next(welcome);
        assertTrue(texts(main).contains("首页, 手机, 客服, 我的"));

        click(main, "手机");
        Fragment home = fragment(main, HomeFragment.class);
        Fragment phone = fragment(main, PhoneFragment.class);
        assertTrue(home.isHidden());
        assertFalse(phone.isHidden());
        click(main, "首页");
        assertFalse(home.isHidden());
        assertTrue(phone.isHidden());
        // Two fragments after both switches: tabs are hidden and shown, not added again.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof PhoneFragment).count());

        // 我的 opens login without switching tabs, so home stays visible.
        click(main, "我的");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isHidden());

        click(main, "手机");
        // After recreation the restored fragments are not duplicated, and home is shown although
        // phone was selected before.
        MainActivity again = (MainActivity) controller(main).recreate().get();
        assertEquals(2, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof PhoneFragment).count());
        assertFalse(fragment(again, HomeFragment.class).isHidden());
        assertTrue(fragment(again, PhoneFragment.class).isHidden());

        // With no time between presses, the first back press only warns by toast and the second
        // finishes the activity.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    /**
     * Fails the test with the class name when no fragment of that class exists.
     */
    private static Fragment fragment(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
