/*
 * Fills square grid cells with IndexBean profiles. onCreateViewHolder inflates
 * item_index_recommend, and RecommendVH gets its views through ButterKnife. onBindViewHolder sets
 * name, status colour, city, avatar and either price or VIP level. The caller's list is held by
 * reference, so callers change it and then notify, as ActiveFragment does. Taps go to the
 * OnRecyclerViewItemClickListener set via setOnItemClickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.util.DensityUtil;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendVH> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<IndexBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public RecommendAdapter(Context mContext, List<IndexBean> mData) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
    }

    @Override
    public RecommendVH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendVH holder = new RecommendVH(mInflater.inflate(R.layout.item_index_recommend, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendVH holder, final int position) {
        // Square side is (SCREEN_WIDTH - 24dp) / 2, e.g. (720 - 48) / 2 = 336px where 24dp is
        // 48px.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams((App.SCREEN_WIDTH - DensityUtil.dp2px(mContext, 24)) / 2, (App.SCREEN_WIDTH - DensityUtil.dp2px(mContext, 24)) / 2));
        IndexBean info = mData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setOnItemClickListener called beforehand, as the field is used unchecked;
                // position is fixed when the cell was bound.
                mOnItemClickListener.onItemClick(position);
            }
        });
        holder.name.setText(info.getNickname());
        holder.status.setText(info.getStatus());
        // Both branches set both views so a recycled holder never shows the badge of its previous
        // item.
        if (info.isCompere()) {
            holder.level.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
        } else {
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText("VIP" + mData.get(position).getLevel());
            holder.price.setVisibility(View.GONE);
        }
        // Exact match on the status text: 空闲 and 在聊 each get a colour and any other value the
        // third; status must be non-null here.
        if (info.getStatus().equals("空闲")) {
            holder.status.setTextColor(Color.parseColor("#90DB43"));
        } else if (info.getStatus().equals("在聊")) {
            holder.status.setTextColor(Color.parseColor("#FE9091"));
        } else {
            holder.status.setTextColor(Color.parseColor("#D7D7D7"));
        }
        holder.city.setText(info.getLocality_city());
        // Shows ic_default_avatar while Glide loads the head image.
        Glide.with(mContext).load(info.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into(holder.headImg);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    class RecommendVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_recommend_avatar)
        ImageView headImg;
        @BindView(R.id.tv_recommend_name)
        TextView name;
        @BindView(R.id.tv_recommend_status)
        TextView status;
        @BindView(R.id.tv_recommend_city)
        TextView city;
        @BindView(R.id.tv_recommend_price)
        TextView price;
        @BindView(R.id.tv_recommend_level)
        TextView level;

        public RecommendVH(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // RecommendAdapter$RecommendVH_ViewBinding, which is why they are package-private.
            ButterKnife.bind(this, itemView);
        }
    }
}
