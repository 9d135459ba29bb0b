/*
 * Draws each RelationListBean as a followed-user row: avatar, name, an age badge whose icon and
 * colour depend on sex, an optional VIP level, a status label with a matching background, and the
 * introduction. Taps on the row body go to OnItemClickListener, and the remove and shield buttons
 * go to OnSwipeListener, each with the holder's layout position at click time. The adapter only
 * reads the caller's list. Every view is set on every bind, so a recycled holder keeps nothing
 * from its previous row.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.seltetix.liaoqu.wedgit.CornerImageView;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowVH>{

    private Context mContext;
    private List<RelationListBean> mData;
    private LayoutInflater mInflater;
    /**
     * Null until set, and button taps are ignored while null.
     */
    private OnSwipeListener onSwipeListener = null;
    private OnItemClickListener onItemClickListener = null;

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnSwipeListener{
        void remove(int position);
        void shield(int position);
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public FollowAdapter(Context context, List<RelationListBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public FollowVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowVH(mInflater.inflate(R.layout.item_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(final FollowVH vh, int position) {
        final RelationListBean bean = mData.get(position);
        // Listeners are reattached on each bind because holders are recycled; the position is read
        // when tapped, not captured here.
        vh.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onSwipeListener) onSwipeListener.remove(vh.getLayoutPosition());
            }
        });
        vh.shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onSwipeListener) onSwipeListener.shield(vh.getLayoutPosition());
            }
        });
        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(vh.getLayoutPosition());
            }
        });
        Glide.with(mContext).load(bean.getHead_img())
                .placeholder(R.mipmap.ic_default_avatar).into(vh.avatar);
        vh.name.setText(bean.getNickname());
        Drawable drawable;
        // An exact match with the literal gives the male icon and blue text; any other value,
        // unrecognised ones included, gets the female icon and pink text.
        if (bean.getSex().equals("男")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_male_small);
            vh.age.setTextColor(Color.parseColor("#97b4ff"));
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_female_small);
            vh.age.setTextColor(Color.parseColor("#FF8EA8"));
        }
        // setCompoundDrawables draws a drawable only within bounds already set, so the bounds come
        // from its minimum size; without them the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        vh.age.setCompoundDrawables(drawable, null, null, null);
        // String concatenation hands setText a CharSequence whatever getAge returns, so a numeric
        // age is never read as a string resource id by setText(int).
        vh.age.setText(bean.getAge() + "");
        // A level of "3" shows "VIP3"; a null or empty level hides the label, and the visible
        // branch also undoes a hide left on a recycled holder.
        if (!TextUtils.isEmpty(bean.getLevel())) {
            vh.level.setVisibility(View.VISIBLE);
            vh.level.setText("VIP" + bean.getLevel());
        } else {
            vh.level.setVisibility(View.GONE);
        }
        // Two status literals pick the chatting and busy backgrounds; any other value falls back
        // to the free background, while the label text is the raw status in every case.
        if (bean.getStatus().equals("在聊")) {
            vh.status.setBackgroundResource(R.drawable.index_status_chatting);
        } else if (bean.getStatus().equals("勿扰")) {
            vh.status.setBackgroundResource(R.drawable.index_status_busy);
        } else {
            vh.status.setBackgroundResource(R.drawable.index_status_free);
        }
        vh.status.setText(bean.getStatus());
        // A null or empty introduction becomes an empty string, so a recycled holder never keeps
        // the previous row's text.
        vh.introduction.setText(TextUtils.isEmpty(bean.getIntroduce()) ? "" : bean.getIntroduce());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class FollowVH extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_follow_remove_button) TextView remove;
        @BindView(R.id.tv_follow_shield_button) TextView shield;
        @BindView(R.id.ll_follow_content) LinearLayout content;
        @BindView(R.id.iv_follow_avatar) CornerImageView avatar;
        @BindView(R.id.tv_follow_name) TextView name;
        @BindView(R.id.tv_follow_age) TextView age;
        @BindView(R.id.tv_follow_level) TextView level;
        @BindView(R.id.tv_follow_status) TextView status;
        @BindView(R.id.tv_follow_introduction) TextView introduction;

        public FollowVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
