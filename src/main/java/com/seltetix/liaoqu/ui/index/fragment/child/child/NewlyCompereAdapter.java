/*
 * Binds one square cell of the newest-users grid: name, city, an optional first label and a Glide
 * avatar with a default placeholder. Tapping the avatar opens the user's details by user_id; this
 * cell has no chat button.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.seltetix.liaoqu.util.DensityUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class NewlyCompereAdapter extends CommonAdapter<IndexBean> {
    final NewlyCompereFragment fragment;

    NewlyCompereAdapter(NewlyCompereFragment fragment, Context context, int layoutId, List<IndexBean> items) {
        super(context, layoutId, items);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, IndexBean indexBean, int position) {
        // Uses the same square sizing as the active-user cells: side = (screen width - 9dp) / 2.
        // For example, the side is (1080 - 27) / 2 = 526 px when 9dp is 27 px.
        holder.getConvertView().setLayoutParams(new RelativeLayout.LayoutParams((App.SCREEN_WIDTH-DensityUtil.dp2px(9.f))/2,(App.SCREEN_WIDTH-DensityUtil.dp2px(9.f))/2));
        holder.setText(R.id.tv_newly_compere_name,indexBean.getNickname());
        holder.setText(R.id.tv_newly_compere_city,indexBean.getLocality_city());
        // Needs getUserLabel() to hold at least one entry whenever getLabelString() is non-empty,
        // or get(0) throws IndexOutOfBoundsException.
        if(!TextUtils.isEmpty(indexBean.getLabelString())) {
            holder.setText(R.id.tv_newly_compere_label,indexBean.getUserLabel().get(0));
        }
        // Visibility is set on every bind, so a recycled view does not keep the label of an
        // earlier user.
        holder.setVisible(R.id.tv_newly_compere_label,!TextUtils.isEmpty(indexBean.getLabelString()));
        GlideApp.with(mContext).load(indexBean.getHead_img())
                .placeholder(R.mipmap.ic_default_avatar).into((CornerImageView)holder.getView(R.id.civ_newly_compere_avatar));
        holder.setOnClickListener(R.id.civ_newly_compere_avatar,
                view -> UserDetailActivity.startById(mContext, indexBean.getUser_id()));
    }
}
