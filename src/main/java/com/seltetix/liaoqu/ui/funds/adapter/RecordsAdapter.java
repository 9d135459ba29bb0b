/*
 * Shows a list of RecordBean entries in a RecyclerView, one item_money_record row each, with
 * content, amount and a formatted time. It keeps the list passed to its constructor, and RecordsVH
 * binds its views with ButterKnife. Row taps reach an optional OnItemClickListener.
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
import com.seltetix.liaoqu.model.bean.funds.RecordBean;
import com.seltetix.liaoqu.utils.DateUtil;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordsVH> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<RecordBean> mData;

    /**
     * Optional; onBindViewHolder's handler checks it for null, so taps are ignored until it is
     * set.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public RecordsAdapter(Context context, List<RecordBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecordsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordsVH(mInflater.inflate(R.layout.item_money_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordsVH holder, final int position) {

        RecordBean recordBean = mData.get(position);
        holder.money.setText(recordBean.getMoney());
        holder.name.setText(recordBean.getContent());
        // getCreatetime must parse as a long: Long.parseLong throws NumberFormatException on null
        // or non-numeric text, which would fail this bind. The value is then formatted with the
        // pattern MM-dd HH:mm.
        holder.time.setText(DateUtil.millisToDateString(Long.parseLong(recordBean.getCreatetime()), "MM-dd HH:mm"));

        // A new listener is set on every bind, replacing the one from the row's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured when the row was bound, not a value re-read at
                    // tap time as RechargeAdapter does.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class RecordsVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_records_name)
        TextView name;
        @BindView(R.id.tv_records_money)
        TextView money;
        @BindView(R.id.tv_records_time)
        TextView time;

        public RecordsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
