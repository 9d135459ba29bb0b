/*
 * Shows IndexBean profiles as square grid cells. onCreateViewHolder inflates item_index_active,
 * and ActiveVH looks up the cell's views once. onBindViewHolder then fills name, status, avatar
 * and role-specific badges for each position. The caller's list is kept by reference, so
 * getItemCount reads its current size. Taps go to the listener last passed to
 * setOnItemClickListener.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.util.DensityUtil;

import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.ActiveVH> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<IndexBean> mData;
    private OnItemClickListener mOnItemClickListener=null;
    public ActiveAdapter(Context mContext, List<IndexBean> mData) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
    }

    @Override
    public ActiveVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; parent is still
        // passed so the root layout params resolve.
        View view = mInflater.inflate(R.layout.item_index_active, parent, false);
        ActiveVH holder = new ActiveVH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ActiveVH holder, final int position) {
        // Makes each cell a square with side (SCREEN_WIDTH - 24dp) / 2, e.g. (1080 - 72) / 2 =
        // 504px where 24dp is 72px; integer division drops an odd pixel.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams((App.SCREEN_WIDTH - DensityUtil.dp2px(mContext, 24)) / 2, (App.SCREEN_WIDTH - DensityUtil.dp2px(mContext, 24)) / 2));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have run before a tap, because the field is read
                // unchecked; position is the value captured at bind time.
                mOnItemClickListener.onItemClick(position);
            }
        });
        holder.name.setText(mData.get(position).getNickname());
        holder.status.setText(mData.get(position).getStatus());
        // Compere entries show price and the video-chat icon, others show the VIP level and
        // message icon. Both branches set all four views because a recycled holder keeps its
        // previous item's visibility.
        if (mData.get(position).isCompere()) {
            holder.level.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
            holder.message.setVisibility(View.GONE);
            holder.avchat.setVisibility(View.VISIBLE);
        } else {
            holder.level.setVisibility(View.VISIBLE);
            // A level of 3 reads as VIP3.
            holder.level.setText("VIP" + mData.get(position).getLevel());
            holder.price.setVisibility(View.GONE);
            holder.avchat.setVisibility(View.GONE);
            holder.message.setVisibility(View.VISIBLE);
        }
        // Colour is chosen by exact match on the status text: 空闲 (idle) and 在聊 (chatting) each get
        // one colour, and any other value gets the third. A null status would throw here.
        if (mData.get(position).getStatus().equals("空闲")) {
            holder.status.setTextColor(Color.parseColor("#90DB43"));
        } else if (mData.get(position).getStatus().equals("在聊")) {
            holder.status.setTextColor(Color.parseColor("#FE9091"));
        } else {
            holder.status.setTextColor(Color.parseColor("#D7D7D7"));
        }
        holder.avchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Glide shows ic_default_avatar until the head image loads, and replaces any earlier
        // request on a recycled ImageView.
        Glide.with(mContext).load(mData.get(position).getHead_img()).placeholder(R.mipmap.ic_default_avatar).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches each child view so binding never repeats findViewById.
     */
    class ActiveVH extends RecyclerView.ViewHolder {
        ImageView avatar, avchat,message;
        TextView name, status, price, city, level;

        public ActiveVH(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_active_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_active_name);
            status = (TextView) itemView.findViewById(R.id.tv_active_status);
            price = (TextView) itemView.findViewById(R.id.tv_active_price);
            city = (TextView) itemView.findViewById(R.id.tv_active_city);
            level = (TextView) itemView.findViewById(R.id.tv_active_level);
            message = (ImageView) itemView.findViewById(R.id.iv_active_message);
            avchat = (ImageView) itemView.findViewById(R.id.iv_active_avchat);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    /**
     * Receives the tapped cell's adapter position, which callers use to index their own list.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position);
    }
}
