/*
 * A single preview page that loads one image URL into an ImageView built in code, so it needs no
 * layout. The URL passes through the arguments bundle, and ImageUtil.processUrl resolves it at
 * view creation.
 */
package com.seltetix.liaoqu.ui.trend.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.util.ImageUtil;

/**
 * One page of the image preview: the image of the given URL, fitted to the screen.
 */
public class TrendImageFragment extends Fragment {

    /**
     * The URL goes into the arguments, not a field, because Android keeps a fragment's arguments
     * when it re-creates the fragment.
     */
    public static TrendImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        TrendImageFragment fragment = new TrendImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        // Glide.with(this) ties the request to this fragment's lifecycle. A failed load shows the
        // error image, and fitCenter scales the whole picture inside the view.
        Glide.with(this).load(ImageUtil.processUrl(getArguments().getString("url")))
                .error(R.mipmap.ic_load_img_error).fitCenter().into(image);
        return image;
    }
}
