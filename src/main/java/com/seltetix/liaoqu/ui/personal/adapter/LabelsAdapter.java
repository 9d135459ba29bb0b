/*
 * Lists the label catalog one type per row, each row a TagFlowLayout of that type's labels, and
 * keeps the chosen labels in a map keyed by type, so a type holds at most one. A tap in a row
 * updates the map and passes the whole map to the listener. selectLabel, deselectType and
 * deselectLabelByName change the map from outside and redraw every row, which re-marks the choices
 * from the map. labelTypes is the caller's list, not a copy.
 */
package com.seltetix.liaoqu.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelsAdapter extends RecyclerView.Adapter<LabelsAdapter.ViewHolder> {
    private Context context;
    List<LabelBean> labelTypes;
    /**
     * Type string to chosen label; putting a second label of the same type replaces the first.
     */
    Map<String, LabelBean.DataBean> selectedLabels;
    /**
     * Must be set before any tag is tapped, since the tap handler calls it directly.
     */
    OnLabelsChangeListener listener;

    public LabelsAdapter(Context context, List<LabelBean> labelTypes) {
        this.context = context;
        this.labelTypes = labelTypes;
        selectedLabels = new HashMap<>();
    }

    /**
     * Takes a type index and an item index within that type; the listener is not told.
     */
    public void selectLabel(int labelType, int label) {
        selectedLabels.put(labelTypes.get(labelType).getType(), labelTypes.get(labelType).getData().get(label));
        notifyDataSetChanged();
    }

    /**
     * Removes the type's choice and logs the remaining entries before redrawing.
     */
    public void deselectType(int labelType) {
        selectedLabels.remove(labelTypes.get(labelType).getType());
        Flowable.fromIterable(selectedLabels.entrySet()).subscribe(entry -> Log.d("entry", entry.getValue().toString()));
        notifyDataSetChanged();
    }

    /**
     * Clears the choice of every type that contains a label with this name, whichever label of
     * that type was chosen: if hobby has Music chosen and "Film" is passed, the hobby entry is
     * still removed when Film belongs to that type.
     */
    public void deselectLabelByName(String name) {
        for (int i = 0; i < labelTypes.size(); i++) {
            for (int j = 0; j < labelTypes.get(i).getData().size(); j++) {
                if (labelTypes.get(i).getData().get(j).getLabelName().equals(name)) {
                    deselectType(i);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_labels, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type string is kept in the view's tag so the selection filter below can read the map
        // key.
        holder.labelType.setText(labelTypes.get(holder.getAdapterPosition()).getName());
        holder.labelType.setTag(labelTypes.get(holder.getAdapterPosition()).getType());
        // A fresh TagAdapter is set on each bind, so the row's selection is re-marked from the map
        // right after.
        holder.labelView.setAdapter(new TagAdapter<LabelBean.DataBean>(labelTypes.get(holder.getAdapterPosition()).getData()) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean.DataBean dataBean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_label, parent, false);
                tv.setText(dataBean.getLabelName());
                if (dataBean.isProfession()) {
                    tv.setBackgroundResource(R.drawable.bg_label_profession);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_label_normal);
                }
                return tv;
            }
        });
        // mark the label already chosen for this type as selected
        Flowable.fromIterable(labelTypes.get(holder.getAdapterPosition()).getData())
                .filter(label -> selectedLabels.get(holder.labelType.getTag().toString()) != null
                        && label.getLabelName().equals(selectedLabels.get(holder.labelType.getTag().toString()).getLabelName()))
                .subscribe(label -> holder.labelView.getAdapter().setSelectedList(labelTypes.get(holder.getAdapterPosition()).getData().indexOf(label)));
        // The row's selected list is checked after the tap: non-empty means the tapped label is
        // now this type's choice, empty means it was just unselected and the type is removed. The
        // listener receives the live map, not a copy.
        holder.labelView.setOnTagClickListener((view, tagPosition, parent) -> {
            if (!holder.labelView.getSelectedList().isEmpty()) {
                selectedLabels.put(labelTypes.get(holder.getAdapterPosition()).getType(), labelTypes.get(holder.getAdapterPosition()).getData().get(tagPosition));
            } else {
                selectedLabels.remove(labelTypes.get(holder.getAdapterPosition()).getType());
            }
            listener.onLabelsChanged(selectedLabels);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return labelTypes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label_type)
        TextView labelType;
        @BindView(R.id.tfl_label_item)
        TagFlowLayout labelView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnLabelsChangeListener(OnLabelsChangeListener listener) {
        this.listener = listener;
    }

    public interface OnLabelsChangeListener {
        void onLabelsChanged(Map<String, LabelBean.DataBean> labels);
    }
}
