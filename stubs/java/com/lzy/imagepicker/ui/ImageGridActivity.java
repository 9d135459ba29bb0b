// Stand-in for lzy's ImagePicker (com.lzy.widget:imagepicker, not served): the picture grid. It shows the pictures of
// the device's camera and pictures folders, newest first, through the app's ImageLoader; taps pick up to the select
// limit (a picked one is dimmed), and 完成 (or the first tap, out of multi mode) returns them with RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has no camera tile, folder switcher or preview screen, unlike the library's picture grid.
 */
public class ImageGridActivity extends Activity {

    private final ArrayList<ImageItem> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        for (File file : pictures()) {
            final ImageItem item = new ImageItem(file.getPath());
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImagePicker.getInstance().getImageLoader().displayImage(this, item.path, view, size, size);
            view.setOnClickListener(v -> pick(item, v));
            grid.addView(view, size, size);
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> done());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(scroll);
        setContentView(root);
    }

    /**
     * Lists only files lying directly in the public DCIM and Pictures folders, matched by
     * extension, so pictures in their subfolders are left out; the library instead reads every
     * image the MediaStore knows of.
     */
    private static List<File> pictures() {
        List<File> files = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            File[] list = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            for (File file : list == null ? new File[0] : list) {
                if (file.isFile() && file.getName().matches("(?i).+\\.(jpe?g|png|gif|webp)")) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private void pick(ImageItem item, View view) {
        ImagePicker picker = ImagePicker.getInstance();
        if (picked.remove(item)) {
            view.setAlpha(1f);
        } else if (picked.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            picked.add(item);
            view.setAlpha(0.4f);
            if (!picker.isMultiMode()) {
                done();
            }
        }
    }

    private void done() {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        finish();
    }
}
