/*
 * Runs on the IntentService worker thread, so the blocking HTTP read and file write in
 * onHandleIntent do not stall the UI, and queued intents are handled one after another. One
 * notification id is reused from start to finish: it first shows 0%, is updated as bytes arrive,
 * and ends either as a failure notice or as a tap-to-install entry. The file is written to
 * update.apk in the app's external files directory, or in the cache directory when that is
 * unavailable, and it replaces any earlier download there.
 */
package com.ixnovia.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.NotificationCompat;

import com.ixnovia.utils.Contants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK from the address in extra Contants.APK_DOWNLOAD_URL, shows the progress
 * in a notification, then hands the file to the package installer.
 */
public class DownloadServices extends IntentService {

    /**
     * Shared by every notify call, so progress, failure and completion replace one another instead
     * of stacking up.
     */
    private static final int NOTIFY_ID = 1001;
    private static final String CHANNEL_ID = "download";

    public DownloadServices() {
        super("DownloadServices");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(Contants.APK_DOWNLOAD_URL);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older systems the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
        File dir = getExternalFilesDir(null);
        File file = new File(dir != null ? dir : getCacheDir(), "update.apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length. The length > 0 check below then skips
            // all progress updates, and the bar stays at 0 until the end.
            int length = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int progress = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                done += count;
                // Only a changed percentage is posted, so the notification is not flooded.
                if (length > 0 && done * 100 / length > progress) {
                    // Example: length 2,000,000 and done 1,048,576 give 104,857,600 / 2,000,000 =
                    // 52, so 52% is posted. done is a long, so done * 100 cannot overflow for
                    // large files.
                    progress = (int) (done * 100 / length);
                    manager.notify(NOTIFY_ID, builder.setProgress(100, progress, false).setContentText(progress + "%").build());
                }
            }
            out.close();
            in.close();
            connection.disconnect();
        } catch (Exception e) {
            manager.notify(NOTIFY_ID, builder.setContentTitle("下载失败").setContentText(null)
                    .setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_sys_download_done).build());
            return;
        }
        // A file:// address is handed over, so the VM policy that forbids exposing one is relaxed.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // ACTION_VIEW with the package-archive MIME type asks the system installer to open the
        // file.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because a service starts this activity: a service has no task of its own, so the
        // new task flag is required.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The finished notification also opens the installer, for when the app has no screen left.
        manager.notify(NOTIFY_ID, builder.setContentTitle("下载完成，点击安装").setContentText(null)
                .setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_sys_download_done).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, install, PendingIntent.FLAG_UPDATE_CURRENT)).build());
        // Opens the installer right away; if the user backs out, the finished notification can
        // still open it.
        startActivity(install);
    }
}
