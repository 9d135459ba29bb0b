/*
 * Shows a grid of picked photo files plus an "add" tile for a trend being published. The
 * constructor appends the literal "add" to the caller's own list, and getItemViewType marks that
 * entry as type 1. onBindViewHolder draws type 0 entries as rounded file thumbnails, and draws the
 * type 1 entry as an add icon whose click reaches the OnAddListener. Every tile is a square a
 * quarter of the screen width less 24dp.
 */
package com.seltetix.liaoqu.ui.trend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.util.DensityUtil;

import java.io.File;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PublishTrendAdapter extends RecyclerView.Adapter<PublishTrendAdapter.ViewHolder>{

    OnAddListener listener;
    private Context context;
    private List<String> photoPaths;


    public PublishTrendAdapter(Context context, List<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
        // Adds the tile only while there are fewer than 9 entries and none is "add": 3 paths
        // become 4 items, but 9 paths get no tile. The add changes the caller's list itself, since
        // the reference is kept.
        if (this.photoPaths.size()<9&&!this.photoPaths.contains("add")){
            this.photoPaths.add("add");
        }
    }

    public void setOnAddListener(OnAddListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public PublishTrendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PublishTrendAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PublishTrendAdapter.ViewHolder holder, int position) {
        // Four square tiles per row: if the screen is 1080 px and dp2px(24) gives 72, each side is
        // (1080 - 72) / 4 = 252.
        int image_width = (App.SCREEN_WIDTH - DensityUtil.dp2px(24.0F)) / 4;
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(image_width, image_width));
        if (getItemViewType(position)== 0){
            // Rounded corners of 2dp are applied with centerCrop, and ic_load_img_error is shown
            // if the file at this path cannot be loaded.
            Glide.with(context)
                    .setDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(2.0F), 0))
                            .centerCrop()
                            .error(R.mipmap.ic_load_img_error))
                    .load(new File(photoPaths.get(position)))
                    .into(holder.photo);
        }else{
            // The listener is read when the click happens, so one set after binding still receives
            // it; a null listener makes the click do nothing.
            RxView.clicks(holder.itemView).subscribe(o -> {
                if (listener!=null){
                    listener.onAddClick();
                }
            });
            Glide.with(context)
                    .load(R.mipmap.ic_add_photo)
                    .into(holder.photo);
        }
    }

    // 1 for the "add" placeholder tile, 0 for a photo
    @Override
    public int getItemViewType(int position) {
        // Any entry equal to "add", at any position, is drawn as the add tile, and getItemCount
        // counts it like a photo.
        return photoPaths.get(position).equals("add")?1:0;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_modify_show_photo)
        ImageView photo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnAddListener{
        void onAddClick();
    }
}
