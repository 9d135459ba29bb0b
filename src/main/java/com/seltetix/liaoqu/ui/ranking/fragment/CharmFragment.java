/*
 * Shows the charm ranking as a vertical list where a row can open a user's profile or start a
 * video call. initEventAndData creates the shared list and the adapter, then asks the presenter
 * for ranking "1"; the reply comes back through setRankList. A tap on a row's call icon stores
 * that row in selectedRank and calls the presenter's checkIm, whose reply reaches handleCheckIm.
 * That method then reads selectedRank, so the adapter has to set it before each check.
 */
package com.seltetix.liaoqu.ui.ranking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.SpaceItemDecoration;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.RankPresenter;
import com.seltetix.liaoqu.presenter.contract.RankContract;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.im.activity.AVChatActivity;
import com.seltetix.liaoqu.ui.system.activity.ShareActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 魅力值-[榜单]页面的Fragment
 */
public class CharmFragment extends BaseFragment<RankPresenter> implements RankContract.View{

    @BindView(R.id.rv_swipe_base) RecyclerView recyclerView;
    @BindView(R.id.srl_base) SwipeRefreshLayout refreshLayout;

    /**
     * Shared with the adapter. It is created once in initEventAndData and refilled in place, never
     * reassigned, so the adapter always sees this instance.
     */
    List<RankBean> rankList;
    /**
     * The row whose call icon was tapped last. The adapter sets it just before checkIm, and
     * handleCheckIm reads it when the reply arrives, so a later tap replaces it.
     */
    RankBean selectedRank;

    /**
     * Holds a CharmRankAdapter, which gets this fragment so that its click handlers can reach
     * selectedRank, rankList and the presenter.
     */
    private CommonAdapter<RankBean> adapter;


    /**
     * The bundle is empty because nothing is passed in; which list to load is fixed inside the
     * class.
     */
    public static CharmFragment newInstance() {
        Bundle bundle = new Bundle();
        CharmFragment fragment = new CharmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.shortShow(message);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    /** For the adapter, which reaches the presenter to check a call. */
    RankPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setRankList(List<RankBean> list) {
        // The list is cleared and refilled rather than replaced, because the adapter keeps the
        // same instance. An empty result leaves the list with no rows.
        rankList.clear();
        rankList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleCheckIm(CheckImBean bean) {
        // Code 200 means the call may start. Until the user picks "不再提醒", a fee dialog comes
        // first. "知道了" then starts the call, "不再提醒" saves the flag and starts it, and "取消" only
        // closes the dialog.
        if (bean.getCode() == 200) {
            if (!Preferences.getBoolean("avchatTip")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("资费说明");
                builder.setMessage("视频聊天计费标准为2豆/分钟,不足一分钟按一分钟计算");
                builder.setPositiveButton("知道了", (dialog, which) -> {
                    dialog.dismiss();
                    AVChatActivity.start(mContext, selectedRank.getBind_id(), selectedRank.getNickname(), selectedRank.getHead_img(), bean.getData().isFollowed(), AVChatActivity.TYPE_OUTGOING);
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.setNeutralButton("不再提醒", (dialog, which) -> {
                    dialog.dismiss();
                    Preferences.saveBoolean("avchatTip", true);
                    AVChatActivity.start(mContext, selectedRank.getBind_id(), selectedRank.getNickname(), selectedRank.getHead_img(), bean.getData().isFollowed(), AVChatActivity.TYPE_OUTGOING);
                });
                // Because the dialog cannot be cancelled, back or an outside tap cannot close it;
                // one of the three buttons has to be chosen.
                builder.setCancelable(false);
                builder.show();
            } else {
                AVChatActivity.start(mContext, selectedRank.getBind_id(), selectedRank.getNickname(), selectedRank.getHead_img(), bean.getData().isFollowed(), AVChatActivity.TYPE_OUTGOING);
            }
        } else if (bean.getCode() == 330) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("余额不足");
            builder.setMessage("为了保证正常的使用视频功能，请进行充值或点击分享赚钱查看相关活动");
            builder.setNeutralButton("分享赚钱", (dialog, which) -> {
                dialog.dismiss();
                startActivity(new Intent(mContext, ShareActivity.class));
            });
            builder.setPositiveButton("去充值", (dialog, which) -> {
                dialog.dismiss();
                RechargeActivity.rechargeNormal(mContext);
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.show();
        } else {
            // Any other code only shows the message that came with the reply.
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_recycler;
    }

    /**
     * Left empty because the charm list is requested once from initEventAndData, not lazily.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        // The swipe layout is switched off, so there is no pull-to-refresh and the list loads just
        // once.
        refreshLayout.setEnabled(false);
        rankList = new ArrayList<>();
        adapter = new CharmRankAdapter(this, mContext, R.layout.item_rank, rankList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes rankList, the same list the adapter shows, so the opened
                // profile matches the tapped row.
                UserDetailActivity.startById(mContext, rankList.get(position).getUser_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        // Adds 3dp of padding above the first row.
        recyclerView.setPadding(0, DensityUtil.dp2px(3.0F), 0, 0);
        recyclerView.setAdapter(adapter);
        // This must come after rankList and the adapter are set, because setRankList uses both
        // when the reply arrives; "1" asks for the charm ranking.
        mPresenter.getRankList("1");
    }


}
