/*
 * Binds a list of TrendBean posts to item_trend rows. Each row has an avatar, text fields and a
 * like state, plus either a nine-image grid or a video cover with a play button. A mode given at
 * construction decides which controls a row shows: award, delete, status or an enabled like.
 * Clicks become OnTrendActionListener calls carrying the row's current adapter position. Grid
 * image clicks arrive through this adapter's own ImageClickListener and are passed on, while
 * avatar clicks open the poster's detail page directly.
 */
package com.seltetix.liaoqu.ui.trend.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.widget.NineGridView;
import com.netease.nim.uikit.support.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ImageClickListener so the same adapter can be installed on every row's NineGridView
 * and forward its image clicks.
 */
public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.ViewHolder> implements NineGridView.ImageClickListener {

    Context context;
    OnTrendActionListener listener;
    List<TrendBean> trends;
    /**
     * Row variant: 0 hides award for a compere, 1 hides delete, and 2 shows delete and status with
     * likes disabled. Any other value leaves the layout's defaults.
     */
    private int mode;
    private int defaultPosition = -1;
    /**
     * Built once in the constructor and shared as the error image for every avatar load.
     */
    private RoundedBitmapDrawable avatarPlaceholder;

    public TrendAdapter(Context context, List<TrendBean> trends,int mode) {
        this.context = context;
        this.trends = trends;
        this.mode = mode;

        // Decodes ic_default_avatar into a bitmap and wraps it so setCircular can clip it to a
        // circle, matching circleCrop on loaded avatars.
        avatarPlaceholder = RoundedBitmapDrawableFactory.create(context.getResources(),
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_avatar));
        avatarPlaceholder.setCircular(true);
    }

    public void setOnTrendActionListener(OnTrendActionListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public TrendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrendAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_trend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrendAdapter.ViewHolder holder, int position) {
        // Each read below uses holder.getAdapterPosition() rather than position, and the click
        // lambdas read it again when fired, so a click acts on whatever item the row shows at that
        // moment.
        GlideApp.with(context)
                .load(trends.get(holder.getAdapterPosition()).getAvatar())
                .error(avatarPlaceholder)
                .circleCrop()
                .into(holder.avatar);

        switch (mode){
            case 0:
                // Hides award only when the stored isCompere flag is true; otherwise the button
                // keeps its layout visibility.
                if (Preferences.getBoolean("isCompere")) {
                    holder.btnAward.setVisibility(View.GONE);
                }
                break;
            case 1:
                holder.delete.setVisibility(View.GONE);
                break;
            case 2:
                holder.btnLike.setEnabled(false);
                holder.likeCount.setEnabled(false);
                holder.delete.setVisibility(View.VISIBLE);
                holder.btnAward.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(trends.get(holder.getAdapterPosition()).getStatus());
                break;
        }
        // Video posts swap the grid for a cover and a play button, and image posts do the reverse,
        // so a recycled row never shows both.
        if (trends.get(holder.getAdapterPosition()).isVideo()){
            holder.images.setVisibility(View.GONE);
            holder.cover.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.VISIBLE);
            // An empty or null cover URL shows the ic_video_process image in place of a frame.
            if (TextUtils.isEmpty(trends.get(holder.getAdapterPosition()).getVideoCover())) {
                GlideApp.with(context)
                        .load(R.mipmap.ic_video_process)
                        .into(holder.cover);
            } else {
                GlideApp.with(context)
                        .load(trends.get(holder.getAdapterPosition()).getVideoCover())
                        .into(holder.cover);
            }
        }else {
            holder.images.setVisibility(View.VISIBLE);
            holder.cover.setVisibility(View.GONE);
            holder.playButton.setVisibility(View.GONE);
            holder.images.setUrlList(trends.get(holder.getAdapterPosition()).getPictures());
            // Registers this adapter as the grid's click receiver, which routes taps to
            // onImageClick below.
            holder.images.setNineGridViewInterface(this);
        }
        holder.content.setText(trends.get(holder.getAdapterPosition()).getTitle());
        holder.nickname.setText(trends.get(holder.getAdapterPosition()).getNickname());
        holder.giftCount.setText(trends.get(holder.getAdapterPosition()).getGiftNum());
        holder.location.setText(trends.get(holder.getAdapterPosition()).getLocation());
        holder.time.setText(trends.get(holder.getAdapterPosition()).getCreateTime());
        holder.likeCount.setText(trends.get(holder.getAdapterPosition()).getLikeNum());
        // Both branches set the like icon, so a recycled row cannot keep the previous post's
        // state.
        if (trends.get(holder.getAdapterPosition()).getIsLike()){
            holder.btnLike.setImageResource(R.mipmap.ic_trend_like);
        }else{
            holder.btnLike.setImageResource(R.mipmap.ic_trend_unlike);
        }
        // The like, like-count, award, delete and play handlers are subscribed only if a listener
        // is already set when the row binds.
        if (listener!=null) {
            RxView.clicks(holder.btnLike).subscribe(o -> listener.onLikeClick(holder.getAdapterPosition()));
            RxView.clicks(holder.likeCount).subscribe(o -> listener.onLikeClick(holder.getAdapterPosition()));
            RxView.clicks(holder.btnAward).subscribe(o -> listener.onAwardClick(holder.getAdapterPosition()));
            RxView.clicks(holder.delete).subscribe(o -> listener.onDeleteClick(holder.getAdapterPosition()));
            RxView.clicks(holder.playButton).subscribe(o -> {
                // An empty or null video URL shows a short toast instead of calling onVideoClick;
                // otherwise the URL and title are passed on.
                if (TextUtils.isEmpty(trends.get(holder.getAdapterPosition()).getVideoUrl())) {
                    ToastUtil.shortShow("视频正在处理中");
                }else{
                    listener.onVideoClick(trends.get(holder.getAdapterPosition()).getVideoUrl(),trends.get(holder.getAdapterPosition()).getTitle());
                }
            });
        }
        // The avatar handler does not depend on the listener. It opens the user's detail page by
        // their id.
        RxView.clicks(holder.avatar).subscribe(o -> {
            UserDetailActivity.startById(context, trends.get(holder.getAdapterPosition()).getUserId());
        });
    }

    @Override
    public int getItemCount() {
        return trends.size();
    }

    @Override
    public void onImageClick(int imagePosition, String url, ArrayList<String> urls) {
       // Passes on the tapped index and the full URL list; the single url argument is not
       // forwarded.
       listener.onImageClick(imagePosition,urls);
    }

    /**
     * ButterKnife.bind fills these fields from the item_trend views that have the matching ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_trend_nickname)
        TextView nickname;
        @BindView(R.id.iv_trend_gift)
        ImageView gift;
        @BindView(R.id.tv_trend_gift_count)
        TextView giftCount;
        @BindView(R.id.tv_trend_location)
        TextView location;
        @BindView(R.id.tv_trend_time)
        TextView time;
        @BindView(R.id.tv_trend_content)
        TextView content;
        @BindView(R.id.ngv_trend_images)
        NineGridView images;
        @BindView(R.id.iv_trend_cover)
        ImageView cover;
        @BindView(R.id.iv_trend_avatar)
        ImageView avatar;
        @BindView(R.id.iv_trend_play)
        ImageView playButton;
        @BindView(R.id.iv_trend_award)
        ImageView btnAward;
        @BindView(R.id.iv_trend_delete)
        ImageView delete;
        @BindView(R.id.tv_trend_status)
        TextView status;
        @BindView(R.id.iv_trend_like)
        ImageView btnLike;
        @BindView(R.id.tv_trend_like_count)
        TextView likeCount;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Position arguments come from getAdapterPosition at click time, while the video and image
     * callbacks receive data instead of a row position.
     */
    public interface OnTrendActionListener{
        void onLikeClick(int position);
        void onAwardClick(int position);
        void onDeleteClick(int position);
        void onVideoClick(String videoUrl,String videoTitle);
        void onImageClick(int imagePosition,ArrayList<String> imageUrls);
    }
}
