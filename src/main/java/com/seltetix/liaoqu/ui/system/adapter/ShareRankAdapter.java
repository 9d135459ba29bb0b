/*
 * Shows a ranked list of RankBean entries in item_share_rank rows, where a row's place in the list
 * is its rank. Each row gets a small avatar loaded through Glide with a default placeholder, plus
 * the nickname and the total. The first three places get medal images and the rest get a numeric
 * label. The list is held by reference, and its size is the item count.
 */
package com.seltetix.liaoqu.ui.system.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.support.glide.GlideApp;

import java.util.List;

public class ShareRankAdapter extends RecyclerView.Adapter<ShareRankAdapter.ViewHolder> {

    private Context context;
    private List<RankBean> ranks;

    public ShareRankAdapter(Context context, List<RankBean> ranks) {
        this.context = context;
        this.ranks = ranks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideApp.with(context).load(ranks.get(position).getSmallAvatar()).placeholder(R.mipmap.ic_default_avatar)
                .into(holder.avatar);
       // Positions 0 to 2 show an image and hide the number, and the other branch does the
       // reverse. Both views' visibility is set in each branch because holders are reused.
       if (position < 3) {
           if (position == 0) {
               holder.rankPic.setImageResource(R.mipmap.ic_share_rank_1);
           }
           else if (position == 1) {
               holder.rankPic.setImageResource(R.mipmap.ic_share_rank_2);
           }
           else {
               holder.rankPic.setImageResource(R.mipmap.ic_share_rank_3);
           }
           holder.rankPic.setVisibility(View.VISIBLE);
           holder.rankTv.setVisibility(View.GONE);
       }
       else {
           // The rank shown is one-based, so position 3 shows 4 and position 9 shows 10.
           holder.rankTv.setText(String.valueOf(position+1));
           holder.rankTv.setVisibility(View.VISIBLE);
           holder.rankPic.setVisibility(View.GONE);
       }
       holder.nick.setText(ranks.get(position).getNickname());
       holder.money.setText(ranks.get(position).getTotal());
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_share_rank_ranking)
        ImageView rankPic;
        @BindView(R.id.tv_share_rank_ranking)
        TextView rankTv;
        @BindView(R.id.civ_share_rank_avatar)
        CornerImageView avatar;
        @BindView(R.id.tv_share_rank_nick)
        TextView nick;
        @BindView(R.id.tv_share_rank_money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views in this row's layout.
            ButterKnife.bind(this,itemView);
        }
    }
}
