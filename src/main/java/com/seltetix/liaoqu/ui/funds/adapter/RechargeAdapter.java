/*
 * Shows a list of RechargeMoneyBean in a RecyclerView, one item_recharge row per entry, and
 * reports taps through the OnClickListener interface. The adapter keeps the list passed to its
 * constructor, so getItemCount and onBindViewHolder read whatever that list holds when they run.
 * Each RechargeVH binds its two TextViews with ButterKnife when it is created.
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
import com.seltetix.liaoqu.model.bean.funds.RechargeMoneyBean;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeVH> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<RechargeMoneyBean> mData;

    /**
     * May stay null; both click handlers check it, so taps do nothing until setListener is called.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public RechargeAdapter(Context context, List<RechargeMoneyBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RechargeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeVH(mInflater.inflate(R.layout.item_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(final RechargeVH holder, int position) {

        holder.money.setText(mData.get(position).getText());
        // Joins getMoney, the 豆 suffix, a tab and getGiving; values 100 and 10 give "100豆\t10".
        holder.count.setText(mData.get(position).getMoney() + "豆" + "\t" + mData.get(position).getGiving());

        // The money text and the whole row report the same index, read through getLayoutPosition
        // at tap time, so it reflects the row's current place rather than the position it was
        // bound at.
        holder.money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) listener.onclick(holder.getLayoutPosition());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) listener.onclick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class RechargeVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recharge_count)
        TextView count;
        @BindView(R.id.tv_recharge_money)
        TextView money;


        public RechargeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClickListener{
        void onclick(int position);
    }

}
