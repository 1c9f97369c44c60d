// Stand-in for ImagePicker's ui.ImageGridActivity: lists the gallery and returns one picked picture.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A three-column grid of the device's pictures (MediaStore, newest first). A tap returns that
 * picture as EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS; with crop on, the picture is first
 * centre-cropped and scaled to the output size into a JPEG in the cache dir.
 */
public class ImageGridActivity extends Activity {
    private List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ImageGridActivity.this);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, paths.get(position), view, size, size);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePicker picker = ImagePicker.getInstance();
                ImageItem item = new ImageItem();
                item.path = picker.isCrop() ? crop(paths.get(position), picker.getOutPutX(), picker.getOutPutY()) : paths.get(position);
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
                finish();
            }
        });
        setContentView(grid);
    }

    /** Returns the path of the cropped copy, or the original path when it cannot be read or written. */
    private String crop(String path, int outX, int outY) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        // The largest centred part of the source with the output's aspect ratio.
        float scale = Math.min((float) source.getWidth() / outX, (float) source.getHeight() / outY);
        int w = (int) (outX * scale), h = (int) (outY * scale);
        int left = (source.getWidth() - w) / 2, top = (source.getHeight() - h) / 2;
        Bitmap out = Bitmap.createBitmap(outX, outY, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, new Rect(left, top, left + w, top + h), new Rect(0, 0, outX, outY), null);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }
}
