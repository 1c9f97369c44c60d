/*
 * Decodes each path, writes the image as a quality-80 JPEG into the FileUtils image folder, and
 * returns the written files in input order. Paths that fail to decode or write are skipped, so the
 * list can be shorter than the input.
 */
package com.obrimex.kuaishou.myproject.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    /**
     * 把图片压缩成jpg保存到FileUtils的图片目录，在子线程调用
     */
    public static List<File> compressImages(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) continue;
            // The name is the current millis plus the count written so far, for example
            // <millis>_0.jpg and then <millis>_1.jpg, so the names stay distinct within one call.
            File file = new File(FileUtils.getImageDir(), System.currentTimeMillis() + "_" + files.size() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                files.add(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Recycled on success and on failure, which frees pixel memory before the next decode.
            bitmap.recycle();
        }
        return files;
    }
}
