/*
 * Shows recharge types in a RecyclerView, one row per list item showing its pay name, and reports
 * row taps by position to an optional listener. The listener has to be set before rows are bound,
 * because onBindViewHolder attaches a click handler only when one exists.
 */
package com.seltetix.liaoqu.ui.funds.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.main.RechargeTypeBean;

import java.util.List;

public class RechargeTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RechargeTypeBean.ListBean> items;
    OnItemClickListener listener;


    public RechargeTypeAdapter(Context context, List<RechargeTypeBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(items.get(position).getPay_name());
        // A row bound while listener is null gets no click handler, but a handler set on a
        // recycled view in an earlier bind is not cleared.
        if (listener != null) {
            // getLayoutPosition is read at click time, so the reported position follows later
            // moves in the list rather than the bound position.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(viewHolder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // items is the caller's list held by reference, so edits to it show here once the adapter
        // is notified; a null list throws.
        return items.size();
    }

    /**
     * Binds name through ButterKnife in the constructor, so the field is ready before
     * onBindViewHolder uses it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recharge_type_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 将要被调用的接口方法
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
