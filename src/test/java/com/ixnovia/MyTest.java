/*
 * Robolectric tests for the signed-in user's personal page and the settings screen it leads to,
 * run against the backend stub held in server. Each test logs in the seeded user and starts real
 * activities. It then clicks views by their label and checks each started intent with opened,
 * which takes the next started activity from the queue in order. The avatar test builds a
 * one-picture gallery: picture writes a PNG, Media serves its path, and pick passes the picker's
 * result back to the settings screen.
 */
package com.ixnovia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.ixnovia.activity.AboutActivity;
import com.ixnovia.activity.AddressActivity;
import com.ixnovia.activity.BroadcaseActivity;
import com.ixnovia.activity.LoginActivity;
import com.ixnovia.activity.MyBookActivity;
import com.ixnovia.activity.MyOrderActivity;
import com.ixnovia.activity.SettingActivity;
import com.ixnovia.app.MyApplication;
import com.ixnovia.fragment.MyFragment;
import com.ixnovia.stub.AppHost;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obrimex.kuaishou.myproject.view.HeaderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends AppTest {
    /**
     * Both permissions the avatar flow requests; answer sends one result per entry in this order,
     * so its results array must keep the same length.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void myPageShowsUserAndOpensEntries() {
        // openMy returns only after the member name is on screen, so the entries below are bound
        // before they are clicked.
        MainActivity main = openMy();
        waitForPicture(main.findViewById(R.id.my_img));
        click(main, "我的地址");
        opened(main, AddressActivity.class);
        click(main, "返现播报");
        opened(main, BroadcaseActivity.class);
        click(main, "我的预订");
        opened(main, MyBookActivity.class);
        // Each label maps by index to the pageType and orderState the order screen receives. For
        // example, the third label at i = 2 must start MyOrderActivity with pageType 2 and
        // orderState "2", and the first label must pass an empty state.
        String[] entries = {"全部订单", "待付款", "待发货", "待收货", "已完成"};
        String[] states = {"", "0", "2", "4", "5"};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            Intent intent = opened(main, MyOrderActivity.class);
            // The default of -1 makes a missing pageType extra fail instead of passing as tab 0.
            assertEquals(i, intent.getIntExtra("pageType", -1));
            assertEquals(states[i], intent.getStringExtra("orderState"));
        }
        settings(main);
        // The photo passed to settings must equal the seeded user's minPhoto as the stub stores
        // it.
        assertEquals(user("13800000001").getString("minPhoto"), opened(main, SettingActivity.class).getStringExtra("photo"));

        // With the stub stopped, a fresh MainActivity's page ends in its reload view, and the
        // settings entry must then start SettingActivity with no photo extra.
        server.stop();
        MainActivity offline = start(MainActivity.class);
        click(offline, "我的");
        waitForText(offline, "重新加载");
        settings(offline);
        assertNull(opened(offline, SettingActivity.class).getStringExtra("photo"));
    }

    @Test
    public void settingsAvatarAboutFeedbackAndPhone() throws IOException {
        MainActivity main = openMy();
        settings(main);
        SettingActivity setting = (SettingActivity) next(main);
        waitForPicture(setting.findViewById(R.id.setting_img));
        // Granting before the avatar tap lets it go straight to the picker without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Media.query reads path, so path is set before the provider is registered under the
        // "media" authority and queried.
        Media.path = picture();
        Robolectric.setupContentProvider(Media.class, "media");
        avatar(setting);
        pick(setting);
        waitFor("upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored minPhoto after the upload must contain "avatar-".
        String photo = user("13800000001").getString("minPhoto");
        assertTrue(photo, photo.contains("avatar-"));
        // The personal page reloads on its own schedule, so settings is tapped again on each check
        // until the photo it passes matches the upload. Each try consumes one started intent.
        waitFor("我的 reloaded", () -> {
            settings(main);
            return photo.equals(shadowOf(main).getNextStartedActivity().getStringExtra("photo"));
        });

        click(setting, "关于我们");
        Activity about = next(setting);
        assertTrue(about instanceof AboutActivity && shows(about, "关于我们"));

        click(setting, "意见反馈");
        Activity feedBack = next(setting);
        ((EditText) feedBack.findViewById(R.id.aib_edit)).setText("很好用");
        // The counter shows three typed characters against a limit of 200.
        assertTrue(shows(feedBack, "3/200"));
        click(feedBack, "提交");
        waitFor("feedback sent", feedBack::isFinishing);
        // The newest opinion in the stub's data is the last entry in the array.
        JSONArray opinions = server.getData().getJSONArray("opinions");
        assertEquals("很好用", opinions.getJSONObject(opinions.size() - 1).getString("text"));

        click(setting, "更换手机号");
        Activity phone = next(setting);
        assertTrue(shows(phone, "138****0001"));
        click(phone, "获取验证码");
        // The code is read from the stub under the old number, the one the app asks a code for.
        waitFor("code", () -> server.lastCode("13800000001") != null);
        ((EditText) phone.findViewById(R.id.new_phone_edit)).setText("13911112222");
        ((EditText) phone.findViewById(R.id.phone_code_edit)).setText(server.lastCode("13800000001"));
        click(phone, "确定");
        // Confirming the change logs the user out. After that, the stub holds the same user id
        // under the new number, main and settings are finishing, and the phone screen has started
        // the login screen.
        waitFor("logged out", () -> !MyApplication.isLogin());
        assertEquals("10001", user("13911112222").getString("id"));
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertTrue(next(phone) instanceof LoginActivity);
    }

    @Test
    public void refusedPermissionAsksAgainFromDialog() {
        loginSeededUser();
        // SettingActivity is started directly here, with no main page behind it.
        SettingActivity setting = start(SettingActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        avatar(setting);
        // Denying both permissions must bring up a dialog whose first text begins with the refusal
        // message.
        answer(setting, PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).get(0).startsWith("您已拒绝权限"));
        // The retry button closes the dialog and asks again, and the second answer consumes that
        // request; granting this time must open the picker.
        view(dialog.getWindow().getDecorView(), "重新接受").performClick();
        assertFalse(dialog.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answer(setting, PackageManager.PERMISSION_GRANTED);
        opened(setting, ImageGridActivity.class);
    }

    /**
     * Logs in, opens the personal tab of a fresh MainActivity and waits for the seeded member name
     * as proof that its data loaded.
     */
    private MainActivity openMy() {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        click(main, "我的");
        waitForText(main, "会员:测试用户");
        return main;
    }

    /**
     * The picture counts as loaded only once the view's drawable is a BitmapDrawable; any other
     * drawable, or none, keeps the wait going.
     */
    private void waitForPicture(ImageView view) {
        waitFor("picture", () -> view.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Taps the right-hand header view of each MyFragment attached to main, which opens settings.
     * If no MyFragment is attached, nothing is tapped and a later opened call fails.
     */
    private static void settings(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) f.getView().findViewById(HeaderView.RIGHT).performClick();
        }
    }

    private static void avatar(SettingActivity setting) {
        // Idling the main looper lets any work the click posted run, so a permission request or
        // picker start is recorded before the caller looks for it.
        setting.findViewById(R.id.setting_rela).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent opened(Activity from, Class<?> cls) {
        // Removes the intent from the queue, so each expected start can be checked once. If
        // nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers the permission request the screen made, as the system's dialog does. */
    private static void answer(Activity a, int result) {
        Intent request = shadowOf(a).getNextStartedActivity();
        // The pending start must be the platform's permission request. The results are sent back
        // with RESULT_OK, and the looper is idled so the activity's callback runs.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the gallery's first picture in the picker the screen opened and hands the result back. */
    private void pick(SettingActivity setting) {
        // The intent the settings screen sent is reused to start the picker, so the picker gets
        // the same extras.
        Intent intent = opened(setting, ImageGridActivity.class);
        Activity picker = start(ImageGridActivity.class, intent);
        // The grid is the content view's first child, and item 0 is the single row Media returns.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        // One tap finishes the picker. Its result code and data then go back to the settings
        // screen against the same request intent.
        assertTrue(picker.isFinishing());
        shadowOf(setting).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Writes a 60 by 40 solid red PNG into the app cache and returns its absolute path, which
     * Media serves as the _data column.
     */
    private static String picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The gallery: one picture. */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the provider is queried; while it is null, the single row holds
         * null.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each query returns the same one-row cursor with a single _data column, whatever the
            // uri, projection, selection or sort order.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
