/*
 * Binds each RelationListBean in a caller-owned list to an item_fans row. Each row shows an avatar
 * loaded through Glide with a default placeholder, the name, a sex icon and colour on the age
 * field, an optional level, a status badge and the introduction. The list is kept by reference, so
 * the owner changes it and calls notifyDataSetChanged, and getItemCount reads its current size.
 * Tapping the avatar or anywhere on the row opens UserDetailActivity for that row's user id.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.support.glide.GlideApp;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.FansVH> {

    Context context;
    /**
     * Not copied but shared with the caller, so the caller's edits show up on the next bind.
     */
    private List<RelationListBean> beans;

    public FansAdapter(Context context, List<RelationListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public FansVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FansVH(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(FansVH holder, int position) {
        final RelationListBean bean = beans.get(position);
        GlideApp.with(context).load(bean.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into(holder.avatar);
        holder.name.setText(bean.getNickname());
        Drawable drawable;
        // Only an exact match of 男 picks the male icon and blue text; every other value, including
        // an empty one, gets the female icon and pink text.
        if (bean.getSex().equals("男")){
            drawable = ContextCompat.getDrawable(context, R.mipmap.ic_male_small);
            holder.age.setTextColor(Color.parseColor("#97b4ff"));
        }else {
            drawable = ContextCompat.getDrawable(context, R.mipmap.ic_female_small);
            holder.age.setTextColor(Color.parseColor("#FF8EA8"));
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.age.setCompoundDrawables(drawable, null,null,null);
        // Concatenating turns the age into a String, so setText receives text rather than a
        // number.
        holder.age.setText(bean.getAge()+ "");
        // Both branches set the visibility because a recycled holder keeps whatever the previous
        // row left.
        if (!TextUtils.isEmpty(bean.getLevel())) {
            holder.level.setText(bean.getLevel());
            holder.level.setVisibility(View.VISIBLE);
        }
        else {
            holder.level.setVisibility(View.GONE);
        }
        // Picks one of three badge backgrounds; any status other than the two matched values gets
        // the free badge.
        if (bean.getStatus().equals("在聊")){
            holder.status.setBackgroundResource(R.drawable.index_status_chatting);
        }
        else if (bean.getStatus().equals("勿扰")){
            holder.status.setBackgroundResource(R.drawable.index_status_busy);
        }
        else {
            holder.status.setBackgroundResource(R.drawable.index_status_free);
        }

        holder.status.setText(bean.getStatus());
        // A null or empty introduction is written as an empty string.
        holder.introduction.setText(TextUtils.isEmpty(bean.getIntroduce()) ? "" : bean.getIntroduce());
        // Each lambda captures this row's bean, and every bind replaces the listener, so a
        // recycled holder opens the user it currently shows.
        holder.avatar.setOnClickListener(v -> UserDetailActivity.startById(context, bean.getUser_id()));
        holder.itemView.setOnClickListener(v -> UserDetailActivity.startById(context, bean.getUser_id()));
    }

    class FansVH extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_fans_avatar)
        CornerImageView avatar;
        @BindView(R.id.tv_fans_name)
        TextView name;
        @BindView(R.id.tv_fans_age)
        TextView age;
        @BindView(R.id.tv_fans_level)
        TextView level;
        @BindView(R.id.tv_fans_status)
        TextView status;
        @BindView(R.id.tv_fans_introduction)
        TextView introduction;

        public FansVH(View itemView) {
            super(itemView);
            // Binds the annotated fields to views inside this row's layout.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
