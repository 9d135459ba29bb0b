/*
 * Fills one cell of the two-column active-user grid from an IndexBean: a square size taken from
 * the screen width, the name, city and level texts, and the avatar loaded through Glide with a
 * default placeholder. The chat button and the avatar each get their own click listener, so the
 * fragment's whole-item listener has nothing to handle.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.content.Context;
import android.widget.RelativeLayout;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.seltetix.liaoqu.util.DensityUtil;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class ActiveUserAdapter extends CommonAdapter<IndexBean> {
    final ActiveUserFragment fragment;

    ActiveUserAdapter(ActiveUserFragment fragment, Context context, int layoutId, List<IndexBean> items) {
        super(context, layoutId, items);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, IndexBean indexBean, int position) {
        // Forces a square cell whose side is half of the screen width minus 9dp. For example, on a
        // 1080 px screen where 9dp comes to 27 px, the side is (1080 - 27) / 2 = 526 px, because
        // integer division drops the half pixel.
        holder.getConvertView().setLayoutParams(new RelativeLayout.LayoutParams((App.SCREEN_WIDTH-DensityUtil.dp2px(9.f))/2,(App.SCREEN_WIDTH-DensityUtil.dp2px(9.f))/2));
        holder.setText(R.id.tv_active_user_name,indexBean.getNickname());
        holder.setText(R.id.tv_active_user_city,indexBean.getLocality_city());
        holder.setText(R.id.tv_active_user_level,indexBean.getLevel());
        GlideApp.with(mContext).load(indexBean.getHead_img())
                .placeholder(R.mipmap.ic_default_avatar).into((CornerImageView)holder.getView(R.id.civ_active_user_avatar));
        holder.setOnClickListener(R.id.ib_active_user_chat, view -> {
            // The profile fetch has no callback and nothing waits for it, so MessageActivity opens
            // at once. The chat session is keyed by bind_id, while the avatar listener below opens
            // the details screen by user_id.
            NimUserInfoCache.getInstance().getUserInfoFromRemote(indexBean.getBind_id(), null);
            MessageActivity.start(mContext, indexBean.getBind_id(), new DefalutP2PSessionCustomization(), null);
        });
        holder.setOnClickListener(R.id.civ_active_user_avatar,
                view -> UserDetailActivity.startById(mContext, indexBean.getUser_id()));
    }
}
