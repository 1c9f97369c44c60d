/*
 * Manages the image folder inside the app cache directory, where ImageUtils writes its JPEGs.
 * getImageDir creates the folder on demand, and clearImage empties it.
 */
package com.obrimex.kuaishou.myproject.utils;

import com.obrimex.kuaishou.myproject.app.BaseApplication;

import java.io.File;

public class FileUtils {

    /**
     * 压缩图片的保存目录
     */
    static File getImageDir() {
        File dir = new File(BaseApplication.getContext().getCacheDir(), "image");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * 删除压缩的图片
     */
    public static void clearImage() {
        File[] files = getImageDir().listFiles();
        // listFiles returns null when the folder cannot be read, and then nothing is deleted;
        // failed deletes are ignored.
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
