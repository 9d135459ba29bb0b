/*
 * Shows the album photos and, at the end, an add cell, all from one list of strings. The
 * constructor may append the placeholder to that list. Each bind sizes the cell and loads either
 * the add icon or the photo's thumbnail URL. A click reads the item's current position and calls
 * add or modify on the listener, if one is set.
 */
package com.seltetix.liaoqu.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.util.DensityUtil;

import java.util.List;

/**
 * 相册网格：每项是服务器保存的照片路径（name.ext），显示其 300x300 缩略图；"add" 项是添加照片的占位格。
 * 列表与 AlbumActivity 共用，不足 4 项且没有占位格时在末尾加上 "add"。
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumVH> {

    /**
     * The sentinel that marks the add cell inside the photo list itself. Every check compares it
     * with equals.
     */
    private static final String ADD = "add";

    private Context mContext;
    private List<String> mData;
    private OnItemClickListener listener;

    public AlbumAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
        // The caller's list itself gets the extra item, so its size counts the placeholder. For
        // example, 3 photos become 4 items, while 4 photos get no add cell.
        if (mData.size() < 4 && !mData.contains(ADD)) {
            mData.add(ADD);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AlbumVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumVH(LayoutInflater.from(mContext).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final AlbumVH holder, int position) {
        // Two square cells per row with 8dp spacing: (screen width - 24dp) / 2.
        int size = (App.SCREEN_WIDTH - DensityUtil.dp2px(mContext, 24)) / 2;
        // The size is set again on every bind, so a recycled view never keeps another cell's
        // dimensions.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        String photo = mData.get(position);
        if (ADD.equals(photo)) {
            Glide.with(mContext).load(R.mipmap.ic_add_photo).into(holder.photo);
        } else {
            // The thumbnail name is inserted before the extension. For example, "abc.jpg" loads
            // IMG_URL + "abc_300_300.jpg".
            String[] img = photo.split("\\.");
            Glide.with(mContext).load(Constants.IMG_URL + img[0] + "_300_300." + img[1]).into(holder.photo);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, because items may
                // have moved since. NO_POSITION means the holder is no longer tied to an item.
                int current = holder.getAdapterPosition();
                if (listener == null || current == RecyclerView.NO_POSITION) {
                    return;
                }
                // Whether a click means add or modify is decided from the list's current content
                // at that position.
                if (ADD.equals(mData.get(current))) {
                    listener.add();
                } else {
                    listener.modify(current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class AlbumVH extends RecyclerView.ViewHolder {
        ImageView photo;

        AlbumVH(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_modify_show_photo);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击了第 position 张照片
         */
        void modify(int position);

        /**
         * 点击了添加照片的占位格
         */
        void add();
    }
}
