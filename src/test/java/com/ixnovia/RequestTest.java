/*
 * Tests how screens behave around a request: the loading dialog of the phone search, and the
 * reload view of the notice detail when the stub refuses, cannot be reached, or no network is
 * active. The stub is stopped and restarted during a test, and connectivity is switched off and
 * back on through the shadow ConnectivityManager. searchNow and loading are the probes for the
 * dialog and for a visible progress bar.
 */
package com.ixnovia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.NoticeDetailActivity;
import com.ixnovia.activity.PhoneSeachActivity;
import com.ixnovia.stub.BackendStub;
import com.obrimex.kuaishou.myproject.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequestTest extends AppTest {

    @Test
    public void loadingDialogStaysOnlyWhileTheRequestRuns() {
        PhoneSeachActivity search = start(PhoneSeachActivity.class);
        ((EditText) search.findViewById(R.id.seach_edit)).setText("星辰");
        Dialog dialog = searchNow(search);
        // The dialog must be dismissed once results arrive.
        waitForText(search, "星辰 X1 Pro");
        assertFalse(dialog.isShowing());

        server.stop();
        // With the stub stopped, the failure toast appears and the dialog is still dismissed.
        dialog = searchNow(search);
        waitFor("failure toast", () -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pageShowsErrorOnFailureOrRefusalAndRetries() throws Exception {
        // For n99 the stub answers with a refusal, and its message is toasted.
        Activity refused = notice("n99");
        waitForText(refused, "重新加载");
        assertEquals("公告不存在", ShadowToast.getTextOfLatestToast());

        server.stop();
        Activity failed = notice("n01");
        waitForText(failed, "重新加载");
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // The stub restarts on the port from the stub.port system property, so the app reaches it
        // again at the same address.
        server = BackendStub.start(Integer.getInteger("stub.port"));
        view(failed.getWindow().getDecorView(), "重新加载").performClick();
        // Right after the retry tap, a progress bar shows and the network-error text does not.
        assertTrue(loading(failed.getWindow().getDecorView()) && !shows(failed, "网络连接错误"));
        waitForText(failed, "2024-05-01 09:00:00");
        assertFalse(shows(failed, "重新加载") || loading(failed.getWindow().getDecorView()));

        ShadowConnectivityManager net = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo connected = ((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        int toasts = ShadowToast.shownToastCount();
        // With no active network the screen shows its reload view and toasts the network error at
        // once, without any wait.
        net.setActiveNetworkInfo(null);
        Activity offline = notice("n02");
        assertTrue(shows(offline, "重新加载"));
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        net.setActiveNetworkInfo(connected);
        Activity online = notice("n03");
        waitForText(online, "2024-05-03 09:00:00");
        // Restoring the network leaves the offline page as it was. Only its one toast was added,
        // so the count rises by exactly one.
        assertTrue(shows(offline, "重新加载") && !shows(offline, "2024-05-02 09:00:00"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // A non-numeric saleNum makes the goods detail load end in the reload view.
        server.getData().getJSONArray("goods").getJSONObject(0).put("saleNum", "很多");
        waitForText(start(HomeDetailActivity.class, new Intent().putExtra("id", "2001")), "重新加载");
    }

    private Activity notice(String id) {
        return start(NoticeDetailActivity.class, new Intent().putExtra("id", id));
    }

    private static Dialog searchNow(Activity search) {
        // Clearing the recorded dialogs makes getLatestDialog return the one this tap opened.
        ShadowDialog.reset();
        view(search.getWindow().getDecorView(), "搜索").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoadingDialog && d.isShowing());
        return d;
    }

    private static boolean loading(View v) {
        // A depth-first search that returns true only for a ProgressBar that is shown; an
        // invisible bar, or one under a hidden ancestor, does not count.
        if (v instanceof ProgressBar) return v.isShown();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (loading(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
