/*
 * Shows an update prompt built from a VersionInfoBean and, on confirm, starts DownloadServices
 * with the data's file name as the download extra. A mustState of "0" adds a cancel button; any
 * other value leaves "更新" as the only button, and since the dialog can't be dismissed otherwise,
 * the user must update. Only "1" also closes every activity through LynActivityManager once the
 * download service has been started.
 */
package com.ixnovia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.obrimex.kuaishou.myproject.app.LynActivityManager;
import com.ixnovia.model.VersionInfoBean;
import com.ixnovia.service.DownloadServices;

public class AppUpdateUtils {


    Context context;

    public AppUpdateUtils(Context context){
        this.context = context;
    }

    @SuppressLint("RestrictedApi")
    public void showDialog(final VersionInfoBean versionBean){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("检查更新");
        builder.setMessage(versionBean.getData().getRemarks());
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // mustState is read again here, so only "1" makes goToDownload close all
                // activities after starting the download.
                goToDownload(context,versionBean.getData().getFileName(),versionBean.getData().getMustState().equals("1"));
            }
        });

        // Only the value "0" gets a cancel button; together with setCancelable(false) below, any
        // other value offers no way to skip the update.
        if (versionBean.getData().getMustState().equals("0")){
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });

        }
        builder.setCancelable(false);
        builder.show();



    }

    private static void goToDownload(Context mContext ,String downUrl , boolean type) {
        // Builds the intent from the application context; the URL travels under the
        // Contants.APK_DOWNLOAD_URL key that DownloadServices is started with.
        Intent intent = new Intent(mContext.getApplicationContext(), DownloadServices.class);
        intent.putExtra(Contants.APK_DOWNLOAD_URL, downUrl);
        mContext.startService(intent);
        Toast.makeText(mContext, "app更新中，可在通知栏查看进度。下载完成安装即可使用最新版本", Toast.LENGTH_SHORT).show();

        //如果Type为1，必须更新，关闭所有Activity
        if (type){
            // Runs after startService, so the download has already been handed to the service
            // before the activities are closed.
            LynActivityManager.getScreenManager().removeAllActivity();
        }
    }

}
