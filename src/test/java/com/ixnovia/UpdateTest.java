/*
 * Checks the update flow end to end against the test server. With an unchanged version there is no
 * prompt, and an optional prompt is dismissed by cancel. A forced prompt cannot be closed with
 * back, and its update button finishes every open MainActivity and starts DownloadServices. The
 * downloaded file is then compared byte for byte with the stub server's app.apk.
 */
package com.ixnovia;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.ixnovia.service.DownloadServices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTest {

    @Test
    public void higherServerVersionPromptsAndDownloads() throws Exception {
        // Edits to this object change the version answer that later launches get, which is how
        // each block raises the stakes.
        JSONObject version = server.getData().getJSONObject("version");
        MainActivity current = start(MainActivity.class);
        waitFor("home page", () -> current.findViewById(R.id.tip_view).isShown());
        assertNull(ShadowDialog.getLatestDialog());

        version.put("versionCode", 2);
        MainActivity optional = start(MainActivity.class);
        Dialog dialog = prompt();
        assertNotNull(view(dialog.getWindow().getDecorView(), "修复若干问题"));
        press(dialog, "取消");
        assertFalse(dialog.isShowing());
        assertFalse(optional.isFinishing());

        version.put("mustState", "1");
        MainActivity forced = start(MainActivity.class);
        Dialog must = prompt();
        // The forced prompt has no cancel button, and back leaves it showing.
        assertNull(view(must.getWindow().getDecorView(), "取消"));
        must.onBackPressed();
        assertTrue(must.isShowing());
        press(must, "更新");
        // Update finishes all three MainActivity instances, including the two opened earlier.
        assertTrue(forced.isFinishing() && optional.isFinishing() && current.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("app更新中"));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadServices.class.getName(), started.getComponent().getClassName());
        assertEquals(version.getString("fileName"), started.getStringExtra("url"));
        // The started service is only recorded, so it is built and run here by hand; its result is
        // the install intent read next.
        Robolectric.buildIntentService(DownloadServices.class, started).create().handleIntent();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Uri.parse(install.getDataString()).getPath());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/static/app.apk")), Files.readAllBytes(apk.toPath()));
    }

    private static void press(Dialog d, String button) {
        view(d.getWindow().getDecorView(), button).performClick();
        // Runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog prompt() {
        waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(view(d.getWindow().getDecorView(), "检查更新"));
        // Clearing the latest dialog makes the next prompt() call wait for a new one instead of
        // returning this one.
        ShadowDialog.reset();
        return d;
    }
}
