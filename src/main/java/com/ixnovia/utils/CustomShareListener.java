/*
 * Reports the outcome of a UMeng share as a short toast on the given context. Start events are
 * ignored, and a result for the WEIXIN_FAVORITE platform is worded as a favorite rather than a
 * share.
 */
package com.ixnovia.utils;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CustomShareListener implements UMShareListener {
    private  Context context;

    public CustomShareListener(Context context){
        this.context = context;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Compares the enum constant's name, so only WeChat favorites get the "收藏成功" text,
        // prefixed with the platform.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            Toast.makeText(context,platform + " 收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context," 分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(context," 分享失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(context," 分享取消",Toast.LENGTH_SHORT).show();
    }
}
