/*
 * Fills each item_rank row from a RankBean for the charm list. The first three rows get a medal
 * image and a larger avatar, and later rows show their rank as a number. Each row shows the charm
 * score, a status icon and two click handlers that call back into the owning fragment.
 */
package com.seltetix.liaoqu.ui.ranking.fragment;

import android.content.Context;
import android.widget.LinearLayout;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CharmRankAdapter extends CommonAdapter<RankBean> {
    /**
     * Click handlers use this to set selectedRank, read rankList and reach the presenter through
     * getPresenter.
     */
    final CharmFragment fragment;

    CharmRankAdapter(CharmFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, RankBean bean, int position) {
        // Positions 0 to 2 get medal images ic_rank_1 to ic_rank_3 and a 58dp avatar. Position 4,
        // for example, goes to the else branch, where it shows the text "5" and a 44dp avatar.
        if (position < 3) {
            if (position == 0) {
                holder.setImageResource(R.id.iv_rank_ranking, R.mipmap.ic_rank_1);
            } else if (position == 1) {
                holder.setImageResource(R.id.iv_rank_ranking, R.mipmap.ic_rank_2);
            } else {
                holder.setImageResource(R.id.iv_rank_ranking, R.mipmap.ic_rank_3);
            }
            holder.getView(R.id.civ_rank_avatar).setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(58.0F), DensityUtil.dp2px(58.0F)));
            holder.setVisible(R.id.tv_rank_ranking, false);
            holder.setVisible(R.id.iv_rank_ranking, true);
            holder.setTextColorRes(R.id.tv_rank_type, R.color.colorAccent);
        } else {
            // Size, visibility and the type colour are set in both branches because a recycled
            // row may come from either kind.
            holder.getView(R.id.civ_rank_avatar).setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(44.0F), DensityUtil.dp2px(44.0F)));
            holder.setText(R.id.tv_rank_ranking, String.valueOf(position+1));
            holder.setVisible(R.id.tv_rank_ranking, true);
            holder.setVisible(R.id.iv_rank_ranking, false);
            holder.setTextColorRes(R.id.tv_rank_type, R.color.colorText999999);
        }
        GlideApp.with(mContext)
                .load(bean.getSmallAvatar())
                .into((CornerImageView) holder.getView(R.id.civ_rank_avatar));
        holder.setText(R.id.tv_rank_nick, bean.getNickname());
        holder.setText(R.id.tv_rank_type, "魅力值");
        holder.setText(R.id.tv_rank_location, bean.getLocality());
        holder.setText(R.id.tv_rank_score, bean.getCharm());
        holder.setText(R.id.tv_rank_price, bean.getPrice());
        // "空闲" gets the free icon and "在聊" the busy icon; any other status, including an
        // unexpected value, gets the disturb icon.
        if (bean.getStatus().equals("空闲")) {
            holder.setImageResource(R.id.iv_rank_avchat, R.mipmap.ic_rank_avchat_free);
        } else if (bean.getStatus().equals("在聊")) {
            holder.setImageResource(R.id.iv_rank_avchat, R.mipmap.ic_rank_avchat_busy);
        } else {
            holder.setImageResource(R.id.iv_rank_avchat, R.mipmap.ic_rank_avchat_disturb);
        }
        holder.setOnClickListener(R.id.iv_rank_avchat, view -> {
            // The row is stored before the check, so that handleCheckIm acts on the row that was
            // tapped.
            fragment.selectedRank = bean;
            fragment.getPresenter().checkIm(bean.getUser_id());
        });
        holder.setOnClickListener(R.id.civ_rank_avatar, view -> {
            // Reads fragment.rankList at the position captured when the row was bound, not the
            // bound bean.
            UserDetailActivity.startById(mContext, fragment.rankList.get(position).getUser_id());
        });
    }
}
