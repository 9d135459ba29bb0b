/*
 * Shows a ranking list, with each entry's nickname, total and avatar, in a pull-to-refresh
 * RecyclerView. initEventAndData builds the adapter over rankList and sets up the list and refresh
 * listener. initData and every pull request getRankList("30"). The presenter answers with
 * showRankList, which swaps the list contents in place and stops the spinner. initEventAndData
 * must run before showRankList, because that is where rankList and the adapter are created.
 */
package com.seltetix.liaoqu.ui.system.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.SpaceItemDecoration;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.presenter.ShareRankPresenter;
import com.seltetix.liaoqu.presenter.contract.ShareRankContract;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：分享排行
 */
public class ShareRankFragment extends BaseFragment<ShareRankPresenter>
    implements ShareRankContract.View {

  @BindView(R.id.rv_swipe_base)
  RecyclerView recyclerView;
  @BindView(R.id.srl_base)
  SwipeRefreshLayout refreshLayout;

  /**
   * The adapter keeps this same list instance, so the list is updated in place and never
   * reassigned.
   */
  private List<RankBean> rankList;
  private CommonAdapter<RankBean> adapter;

  public static ShareRankFragment newInstance() {
    Bundle args = new Bundle();
    ShareRankFragment fragment = new ShareRankFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_swipe_recycler;
  }

  @Override
  protected void initEventAndData() {
    rankList = new ArrayList<>();
    adapter = new CommonAdapter<RankBean>(mActivity, R.layout.item_share_rank, rankList) {
      @Override
      protected void convert(ViewHolder holder, RankBean item, int position) {
        // Rows 0 to 2 show a medal image and hide the number. Later rows show their 1-based rank
        // as text; for example, position 4 shows "5".
        if (position < 3) {
          if (position == 0) {
            holder.setImageResource(R.id.iv_share_rank_ranking, R.mipmap.ic_share_rank_1);
          } else if (position == 1) {
            holder.setImageResource(R.id.iv_share_rank_ranking, R.mipmap.ic_share_rank_2);
          } else {
            holder.setImageResource(R.id.iv_share_rank_ranking, R.mipmap.ic_share_rank_3);
          }
          holder.setVisible(R.id.iv_share_rank_ranking, true);
          holder.setVisible(R.id.tv_share_rank_ranking, false);
        } else {
          holder.setVisible(R.id.tv_share_rank_ranking, true);
          holder.setVisible(R.id.iv_share_rank_ranking, false);
          holder.setText(R.id.tv_share_rank_ranking, String.valueOf(position + 1));
        }
        holder.setText(R.id.tv_share_rank_nick, item.getNickname());
        holder.setText(R.id.tv_share_rank_money, item.getTotal());
        // The avatar loads through Glide, with a default image shown until it arrives or if it
        // fails.
        GlideApp.with(mContext).load(item.getSmallAvatar()).placeholder(R.mipmap.ic_default_avatar).into((CornerImageView) holder.getView(R.id.civ_share_rank_avatar));
      }
    };
    // Clears any padding the shared swipe layout gives the list.
    recyclerView.setPadding(0, 0, 0, 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new SpaceItemDecoration(2));
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(() -> {
      // A pull repeats the initial request with the same argument.
      mPresenter.getRankList("30");
    });
  }

  @Override
  protected void initData() {
    mPresenter.getRankList("30");
  }

  /**
   * Errors are not shown to the user.
   */
  @Override
  public void showError(String msg) {
  }

  @Override
  public void showRankList(List<RankBean> rankBeans) {
    // Stops the spinner only when a pull started it.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(false);
    }
    // Replaces the contents in place, so the adapter sees the new rows; a null list would throw
    // here.
    rankList.clear();
    rankList.addAll(rankBeans);
    adapter.notifyDataSetChanged();
  }

  /**
   * IM check results are not used by this screen.
   */
  @Override
  public void showImCheck(CheckImBean checkImBean) {
  }
}
