/*
 * Draws each RelationListBean as a blacklist row with name, formatted creation time and avatar,
 * and reports taps on the row body and its two buttons to listeners set from outside. The list is
 * the caller's own object: the adapter only reads it, while the caller changes it and calls the
 * notify methods. Each click reports the holder's layout position at the moment of the click, not
 * the position it was bound at, so indexes stay current after earlier rows are removed.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.utils.DateUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;

import java.util.List;

public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistAdapter.BlacklistVH>{

    private Context mContext;
    private LayoutInflater mInflater;
    private List<RelationListBean> mData;
    /**
     * Both listeners are null until set, and taps are ignored while they are.
     */
    private OnItemClickListener onItemClickListener = null;
    private OnSwipeListener onSwipeListener = null;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public interface OnSwipeListener{
        void onRemove(int position);
        void onFollow(int position);
    }


    public BlacklistAdapter(Context context, List<RelationListBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BlacklistVH onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BlacklistVH(mInflater.inflate(R.layout.item_balcklist, parent, false));
    }

    @Override
    public void onBindViewHolder(final BlacklistVH vh, int position) {
        final RelationListBean bean = mData.get(position);

        // Listeners are set again on every bind because holders are recycled for other rows;
        // reading getLayoutPosition inside the click keeps them from holding a stale position.
        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) onItemClickListener.onItemClick(vh.getLayoutPosition());
            }
        });

        vh.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onSwipeListener) onSwipeListener.onRemove(vh.getLayoutPosition());
            }
        });

        vh.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onSwipeListener) onSwipeListener.onFollow(vh.getLayoutPosition());
            }
        });

        vh.name.setText(bean.getNickname());
        // createtime holds whole seconds as text; appending three zeros turns it into
        // milliseconds, so "1500000000" becomes 1500000000000L before formatting.
        vh.time.setText(DateUtil.millisToDateString(Long.parseLong(bean.getCreatetime() + "000"), "yyyy-MM-dd HH:mm:ss"));
        // The placeholder shows until the avatar loads, which also covers a holder recycled from
        // another row.
        Glide.with(mContext).load(bean.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into(vh.avatar);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class BlacklistVH extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_blacklist_content) LinearLayout content;
        @BindView(R.id.iv_blacklist_avatar) CornerImageView avatar;
        @BindView(R.id.tv_blacklist_name) TextView name;
        @BindView(R.id.tv_blacklist_time) TextView time;
        @BindView(R.id.tv_blacklist_remove_button) TextView remove;
        @BindView(R.id.tv_blacklist_follow_button) TextView follow;

        public BlacklistVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
