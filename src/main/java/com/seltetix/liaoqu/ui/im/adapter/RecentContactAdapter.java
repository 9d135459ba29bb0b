/*
 * Adapts a list of RecentInfo entries to RecyclerView rows showing avatar, nickname, last message,
 * time and an unread badge. Each row is inflated in onCreateViewHolder, its views are bound by
 * ButterKnife in the holder, and onBindViewHolder fills them per position and wires three taps:
 * the avatar opens the user detail screen by account, the content area reports to the item-click
 * listener, and the remove button reports to the swipe listener. The list is kept as passed, not
 * copied, so later changes to it show once the adapter is notified.
 */
package com.seltetix.liaoqu.ui.im.adapter;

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
import com.seltetix.liaoqu.model.bean.im.RecentInfo;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.DateUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;

import java.util.List;

public class RecentContactAdapter extends RecyclerView.Adapter<RecentContactAdapter.RecentContactVH> {

    private Context mContext;
    private List<RecentInfo> mData;
    private LayoutInflater mInflater;
    /**
     * Receives taps on the remove button; set it before rows can be tapped, since the click
     * handler calls it with no null check.
     */
    private OnSwipeListener mOnSwipeListener = null;//侧滑
    /**
     * Receives taps on a row's content area; like the swipe listener it is called directly and
     * must be set first.
     */
    private OnItemClickListener onItemClickListener = null;

    public RecentContactAdapter(Context context, List<RecentInfo> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.mOnSwipeListener = onSwipeListener;
    }

    @Override
    public RecentContactVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentContactVH(mInflater.inflate(R.layout.item_recent_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecentContactVH vh, int position) {
        // info is final so the avatar listener can capture it; the listener is replaced on every
        // bind, so a recycled row opens the account of the entry it now shows.
        final RecentInfo info = mData.get(position);
        Glide.with(mContext).load(info.getAvatar()).placeholder(R.mipmap.ic_default_avatar).into(vh.avatar);
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailActivity.startByBindid(mContext, info.getAccount());
            }
        });
        vh.message.setText(info.getLastMsg());
        vh.name.setText(info.getNick());
        // The pattern asks for month, day, hours and minutes with no year.
        vh.time.setText(DateUtil.millisToDateString(info.getTime(), "MM-dd HH:mm"));
        // The badge is hidden in the else branch because holders are reused: a count of 3 sets the
        // text "3" and shows it, while 0 or less hides a badge that an earlier entry may have
        // shown.
        if (info.getCount() > 0) {
            vh.unread.setText(info.getCount() + "");
            vh.unread.setVisibility(View.VISIBLE);
        } else {
            vh.unread.setVisibility(View.GONE);
        }
        //侧滑单个item点击事件
        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time through getLayoutPosition instead of the bound
                // position, so the index reported follows rows that moved since binding.
                onItemClickListener.onItemClick(vh.getLayoutPosition());
            }
        });
        vh.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is passed on; the adapter itself does not remove the entry, so
                // updating the list and notifying is up to the listener.
                mOnSwipeListener.delete(vh.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the row's views, which ButterKnife fills by id from itemView when the holder is
     * constructed.
     */
    class RecentContactVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_follow_content)
        LinearLayout content;
        @BindView(R.id.iv_recent_avatar)
        CornerImageView avatar;
        @BindView(R.id.tv_recent_name)
        TextView name;
        @BindView(R.id.tv_recent_unread)
        TextView unread;
        @BindView(R.id.tv_recent_message)
        TextView message;
        @BindView(R.id.tv_recent_time)
        TextView time;
        @BindView(R.id.tv_recent_remove_button)
        TextView remove;

        public RecentContactVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 删除消息回调
     */
    public interface OnSwipeListener {
        /**
         * 删除item
         *
         * @param position
         */
        void delete(int position);
    }

    /**
     * 列表item点击回调
     */
    public interface OnItemClickListener {
        /**
         * Item点击
         *
         * @param position
         */
        void onItemClick(int position);
    }
}
