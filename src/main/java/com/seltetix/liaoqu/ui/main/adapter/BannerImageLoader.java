/*
 * The banner calls displayImage for each slide and passes the path untyped, which Glide loads into
 * the view tied to that context's lifecycle.
 */
package com.seltetix.liaoqu.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Glide 把图片地址加载到轮播的 ImageView
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
