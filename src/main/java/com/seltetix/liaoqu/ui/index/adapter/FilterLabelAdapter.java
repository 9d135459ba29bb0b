/*
 * Lists label groups, each row a heading plus a TagFlowLayout of tags, and tracks one selected tag
 * across all groups as a group index and a child index. A tag click updates selectedData through
 * the tag adapter. The row's select listener then records the indices, tells the
 * OnLabelSelectListener when the selection moves to another group, and posts a FilterEvent on
 * RxBus. select lets a caller preset the indices and data without touching any view.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.event.FilterEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FilterLabelAdapter extends RecyclerView.Adapter<FilterLabelAdapter.ViewHolder> {

	private Context context;
	private List<LabelBean> labels;
	OnLabelSelectListener listener;
	/**
	 * A value of -1 in selectedGroup or selectedChild means nothing is selected, and both start at
	 * -1.
	 */
	int selectedGroup = -1;
	int selectedChild = -1;
	/**
	 * Holds the tag data last selected, set either by select or by onSelected, and posted by the
	 * row's select listener.
	 */
	LabelBean.DataBean selectedData;

	public FilterLabelAdapter(Context context, List<LabelBean> labels) {
		this.context = context;
		this.labels = labels;
	}

	public void setListener(OnLabelSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Records the selection without calling the listener, posting an event or checking any tag on
	 * screen. Group and child must be valid indices, or the list lookups throw
	 * IndexOutOfBoundsException.
	 */
	public void select(int group, int child) {
		selectedGroup = group;
		selectedChild = child;
		selectedData = labels.get(group).getData().get(child);
	}

	public int getSelectedGroup() {
		return selectedGroup;
	}

	public int getSelectedChild() {
		return selectedChild;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_labels, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		holder.labelType.setText(labels.get(holder.getAdapterPosition()).getName());
		// Groups of type "LXT" show no heading text; a recycled row shows it again for the others.
		holder.labelType.setVisibility(labels.get(holder.getAdapterPosition()).getType().equals("LXT") ? View.GONE : View.VISIBLE);

		// A new TagAdapter is made on every bind, so the row's tags are rebuilt from this group's
		// data. getView starts each tag unchecked and shows the hot flag only for hot tags, using
		// INVISIBLE so the flag's space is kept.
		holder.labelView.setAdapter(new TagAdapter<LabelBean.DataBean>(labels.get(holder.getAdapterPosition()).getData()) {

			@Override
			public View getView(FlowLayout parent, int position, LabelBean.DataBean labelValue) {
				RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_filter_labels, parent, false);
				TextView name = (TextView) view.findViewById(R.id.tv_filter_label_name);
				name.setBackgroundResource(R.drawable.bg_filter_label_unchecked);
				ImageView flag = (ImageView) view.findViewById(R.id.iv_filter_label_flag);
				name.setText(labelValue.getLabelName());
				flag.setVisibility(labelValue.getIsHot() ? View.VISIBLE : View.INVISIBLE);
				return view;
			}

			@Override
			public void onSelected(int position, View view) {
				super.onSelected(position, view);
				// The group comes from the holder's current position, so the data matches the row
				// that was tapped.
				selectedData = labels.get(holder.getAdapterPosition()).getData().get(position);
				TextView name = (TextView) view.findViewById(R.id.tv_filter_label_name);
				name.setBackgroundResource(R.drawable.bg_filter_label_checked);
				name.setTextColor(Color.parseColor("#22AAFF"));
			}

			@Override
			public void unSelected(int position, View view) {
				super.unSelected(position, view);
				TextView name = (TextView) view.findViewById(R.id.tv_filter_label_name);
				name.setBackgroundResource(R.drawable.bg_filter_label_unchecked);
				name.setTextColor(Color.parseColor("#555555"));
			}

		});

		holder.labelView.setOnSelectListener(ids -> {
			if (ids.size() > 0) {
				// a label in another group takes over, so the previous selection is reported
				if (selectedGroup != -1 && selectedGroup != holder.getAdapterPosition() && selectedChild != -1
						&& listener != null) {
					listener.onUnselect(selectedGroup, selectedChild);
				}
				// Only the first id in the set is kept as the child. For example, ids {2} in row 1
				// give group 1, child 2.
				selectedChild = ids.iterator().next();
				selectedGroup = holder.getAdapterPosition();
				RxBus.getDefault().post(new FilterEvent(selectedData));
			} else {
				// Clearing a group posts a label with the code "-1" (cleared); the label beans stay as they are.
				LabelBean.DataBean cleared = new LabelBean.DataBean();
				cleared.setLabelCode("-1");
				RxBus.getDefault().post(new FilterEvent(cleared));
			}
		});
	}

	@Override
	public int getItemCount() {
		return labels.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_label_type)
		TextView labelType;
		@BindView(R.id.tfl_label_item)
		TagFlowLayout labelView;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

	}

	public interface OnLabelSelectListener {
		void onUnselect(int group, int child);
	}

}
