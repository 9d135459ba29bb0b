/*
 * Fills a ShareRankAdapter row holder with its five views on construction and nulls them in
 * unbind, which is allowed only once.
 */
package com.seltetix.liaoqu.ui.system.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;

/**
 * Fills the row's medal, rank number, avatar, nickname and money; sets no listeners.
 */
public class ShareRankAdapter$ViewHolder_ViewBinding<T extends ShareRankAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShareRankAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Both the ranking image and the ranking text are required, so every row layout bound here
        // must contain both ids or construction throws.
        target.rankPic = finder.findRequiredViewAsType(source, R.id.iv_share_rank_ranking, "field 'rankPic'", ImageView.class);
        target.rankTv = finder.findRequiredViewAsType(source, R.id.tv_share_rank_ranking, "field 'rankTv'", TextView.class);
        // The avatar must be the app's CornerImageView, and the typed lookup rejects other image
        // views.
        target.avatar = finder.findRequiredViewAsType(source, R.id.civ_share_rank_avatar, "field 'avatar'", CornerImageView.class);
        target.nick = finder.findRequiredViewAsType(source, R.id.tv_share_rank_nick, "field 'nick'", TextView.class);
        target.money = finder.findRequiredViewAsType(source, R.id.tv_share_rank_money, "field 'money'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Reached only on a repeated unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rankPic = null;
        target.rankTv = null;
        target.avatar = null;
        target.nick = null;
        target.money = null;

        this.target = null;
    }
}
