/*
 * Binds one row of the all-users list: name, city and introduction text plus a Glide avatar with a
 * default placeholder. Only the chat button gets its own listener here; opening the profile is
 * left to the fragment's item click. Rows keep their layout size, unlike the square grid cells.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.content.Context;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class AllUserAdapter extends CommonAdapter<IndexBean>{
    final AllUserFragment fragment ;

    AllUserAdapter(AllUserFragment fragment, Context context, int layoutId, List<IndexBean> items) {
        super(context, layoutId, items);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, IndexBean indexBean, int position) {
        holder.setText(R.id.tv_all_user_name,indexBean.getNickname());
        holder.setText(R.id.tv_all_user_city,indexBean.getLocality_city());
        holder.setText(R.id.tv_all_user_introduction,indexBean.getIntroduce());
        GlideApp.with(mContext).load(indexBean.getHead_img())
                .placeholder(R.mipmap.ic_default_avatar).into((CornerImageView)holder.getView(R.id.civ_all_user_avatar));

        holder.setOnClickListener(R.id.ib_all_user_chat, view -> {
            // Starts a remote fetch of the peer's profile by bind_id with no callback, then opens
            // the chat right away without waiting for it.
            NimUserInfoCache.getInstance().getUserInfoFromRemote(indexBean.getBind_id(), null);
            MessageActivity.start(mContext, indexBean.getBind_id(), new DefalutP2PSessionCustomization(), null);
        });
    }
}
