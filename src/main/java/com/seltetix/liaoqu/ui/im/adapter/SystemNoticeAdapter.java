/*
 * Lists IMMessage notices as rows of sender nickname, content and formatted time. Each row is
 * inflated from one layout, its views bound by ButterKnife in the holder, and filled from the
 * message at its position; no click handling is attached. The list is kept as passed, so changes
 * show after the adapter is notified.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.utils.DateUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class SystemNoticeAdapter extends RecyclerView.Adapter<SystemNoticeAdapter.SystemNoticeVH> {

    private Context mContext;
    private List<IMMessage> mData;
    private LayoutInflater mInflater;

    public SystemNoticeAdapter(Context context, List<IMMessage> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SystemNoticeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNoticeVH(mInflater.inflate(R.layout.item_sys_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNoticeVH holder, int position) {
        // The title view shows the sender's nickname from getFromNick; each field reads
        // mData.get(position) again.
        holder.title.setText(mData.get(position).getFromNick());
        holder.content.setText(mData.get(position).getContent());
        // Uses the same month, day, hour and minute pattern as the recent-contact rows, so no year
        // is shown.
        holder.time.setText(DateUtil.millisToDateString(mData.get(position).getTime(), "MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SystemNoticeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sys_notice_title)
        TextView title;
        @BindView(R.id.tv_sys_notice_content)
        TextView content;
        @BindView(R.id.tv_sys_notice_time)
        TextView time;

        public SystemNoticeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
