package com.seltetix.liaoqu.ui.trend.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Shows the picture files of the image picker through Glide, cropped to the cell.
 */
public class ImagePickerLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path))
                .apply(RequestOptions.overrideOf(width, height).centerCrop())
                .into(imageView);
    }
}
