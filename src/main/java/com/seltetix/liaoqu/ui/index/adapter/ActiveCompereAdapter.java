/*
 * Shows each profile in a list as a compact card with avatar, name, city, intro, rate, a status
 * badge and a row of label chips. Tapping the avatar or the card opens the user's detail screen by
 * user id. The list is kept by reference. Every bind reads fields through
 * holder.getAdapterPosition() rather than the position argument, and so do the click callbacks, so
 * each uses the holder's position at the moment it runs.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.support.glide.GlideApp;

import io.reactivex.Observable;

import java.util.List;

public class ActiveCompereAdapter extends RecyclerView.Adapter<ActiveCompereAdapter.ViewHolder> {

	Context context;
	List<IndexBean> compereList;

	public ActiveCompereAdapter(Context context, List<IndexBean> compereList) {
		this.context = context;
		this.compereList = compereList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nymph_small, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		holder.nickname.setText(compereList.get(holder.getAdapterPosition()).getNickname());
		holder.location.setText(compereList.get(holder.getAdapterPosition()).getLocality_city());
		holder.introduction.setText(compereList.get(holder.getAdapterPosition()).getIntroduce());
		holder.rate.setText(compereList.get(holder.getAdapterPosition()).getRate());
		// The badge is hidden only when the status equals "空闲". Any other status, including an
		// unexpected one, shows its text.
		holder.status.setVisibility(compereList.get(holder.getAdapterPosition()).getStatus().equals("空闲") ? View.GONE : View.VISIBLE);
		holder.status.setText(compereList.get(holder.getAdapterPosition()).getStatus());
        // "在聊" and "勿扰" each get their own badge background. Other statuses leave the background
        // unchanged.
        if (compereList.get(holder.getAdapterPosition()).getStatus().equals("在聊")) {
            holder.status.setBackgroundResource(R.drawable.bg_index_compere_status_busy);
        } else if (compereList.get(holder.getAdapterPosition()).getStatus().equals("勿扰")) {
            holder.status.setBackgroundResource(R.drawable.bg_index_compere_status_disturb);
        }
		// The default avatar is shown while the head image loads.
		GlideApp.with(context).load(compereList.get(holder.getAdapterPosition())
				.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into(holder.avatar);

		// Both the avatar and the whole card open the same detail screen. The entry is looked up
		// when the click arrives, not when the row was bound.
		RxView.clicks(holder.avatar).subscribe(o ->
				UserDetailActivity.startById(context, compereList.get(holder.getAdapterPosition()).getUser_id()));

		RxView.clicks(holder.itemView).subscribe(o ->
				UserDetailActivity.startById(context, compereList.get(holder.getAdapterPosition()).getUser_id()));

		// Chips from an earlier bind are removed first, because the holder may be reused for
		// another entry.
		holder.label.removeAllViews();
		// Chips are built only when the label string is non-empty. They come from the getUserLabel
		// list, and blank names in it are skipped.
		if (!TextUtils.isEmpty(compereList.get(holder.getAdapterPosition()).getLabelString())) {
			Observable.fromIterable(compereList.get(holder.getAdapterPosition()).getUserLabel())
					.subscribe(labelName -> {
						if (!TextUtils.isEmpty(labelName)) {
							TextView label = new TextView(context);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							// Each chip has a 4 dp right margin, 8 by 4 dp padding and 10 sp text,
							// which lays the chips out in a row with small gaps.
							params.setMargins(0, 0, DensityUtil.dp2px(4.0F), 0);
							label.setPadding(DensityUtil.dp2px(8.0F), DensityUtil.dp2px(4.0F), DensityUtil.dp2px(8.0F),
									DensityUtil.dp2px(4.0F));
							label.setText(labelName);
							label.setTextSize(10.0F);
							label.setLayoutParams(params);
							label.setGravity(Gravity.CENTER);
							label.setTextColor(Color.parseColor("#AAC8FF"));
							label.setBackgroundResource(R.drawable.bg_label_active);
							holder.label.addView(label);
						}
					});
		}
		// The chip row is hidden by the same empty-label test that guards chip creation.
		holder.label.setVisibility(TextUtils.isEmpty(compereList.get(holder.getAdapterPosition()).getLabelString()) ?
				View.GONE : View.VISIBLE);
	}

	@Override
	public int getItemCount() {
		return compereList.size();
	}

	/**
	 * ButterKnife fills these fields from the item layout's view ids when the holder is
	 * constructed.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.civ_nymph_avatar_small)
		CornerImageView avatar;
		@BindView(R.id.tv_nymph_small_name)
		TextView nickname;
		@BindView(R.id.tv_nymph_small_city)
		TextView location;
		@BindView(R.id.tv_nymph_small_status)
		TextView status;
		@BindView(R.id.tv_nymph_small_intro)
		TextView introduction;
		@BindView(R.id.tv_nymph_small_rate)
		TextView rate;
		@BindView(R.id.ll_nymph_small_label)
		LinearLayout label;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

	}

}
