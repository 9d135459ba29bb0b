/*
 * Shows the trends of followed accounts in a pull-to-refresh RecyclerView, paging 20 items at a
 * time through the presenter with "-1" as the first argument. The first page is requested in
 * onLazyInitView, so the load waits until Fragmentation first makes this child visible instead of
 * running at view creation. showTrends and appendTrends set hasMore from the page size and clear
 * loadingMore, which the scroll listener uses to keep one load-more request in flight. showTrends
 * clears the rows only during a refresh. Award and like need the isLogged flag and otherwise start
 * LoginActivity, while image preview and video playback open directly without a login check.
 */
package com.seltetix.liaoqu.ui.trend.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.SpaceItemDecoration;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.AllTrendPresenter;
import com.seltetix.liaoqu.presenter.contract.AllTrendContract;
import com.seltetix.liaoqu.ui.trend.activity.AwardTrendActivity;
import com.seltetix.liaoqu.ui.trend.activity.ImagePreviewActivity;
import com.seltetix.liaoqu.ui.trend.activity.TrendVideoActivity;
import com.seltetix.liaoqu.ui.trend.adapter.TrendAdapter;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注动态
 */

public class FollowTrendFragment extends BaseFragment<AllTrendPresenter> implements AllTrendContract.TrendListView, TrendAdapter.OnTrendActionListener {
    @BindView(R.id.srl_base)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_swipe_base)
    RecyclerView mRecyclerView;
    private List<TrendBean> trendList;
    private TrendAdapter trendAdapter;


    /**
     * hasMore is true when the last page held a full 20 items or a request failed. loadingMore
     * blocks further scroll triggers until showTrends, appendTrends or showError clears it.
     */
    private boolean hasMore = false;
    private boolean loadingMore = false;
    /**
     * Moment of the last like tap, read back by onLikeResult; its row is updated while the list
     * still holds it.
     */
    private TrendBean likedTrend;

    public static FollowTrendFragment newInstance() {
        Bundle bundle = new Bundle();
        FollowTrendFragment fragment = new FollowTrendFragment();
        fragment.setArguments(bundle);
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
    public void onLazyInitView(Bundle savedInstanceState) {
        // Fragmentation calls this once, on first visibility; the reply goes to showTrends.
        mPresenter.loadTrends("-1", "20");
    }

    @Override
    protected void initEventAndData() {
        mRecyclerView.setPadding(0,0,0,0);
        mRecyclerView.setBackgroundColor(Color.parseColor("#E4E7F3"));
        trendList = new ArrayList<>();
        // Built with 1 as the third argument, where the all list passes 0; the adapter is given
        // trendList itself, which the reply methods change.
        trendAdapter = new TrendAdapter(mContext, trendList, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        trendAdapter.setOnTrendActionListener(this);
        mRecyclerView.setAdapter(trendAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(4));

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorRefresh));
        // A refresh repeats the first request, and the running spinner makes showTrends clear the
        // old rows.
        refreshLayout.setOnRefreshListener(() -> mPresenter.loadTrends("-1", "20"));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = manager.findLastVisibleItemPosition();
                // Triggers at the last row while scrolling down, for example last visible position
                // 19 of 20 rows. loadingMore is set even when hasMore is false, so after the final
                // page the check stays closed until a reply or an error resets it.
                if (position >= trendAdapter.getItemCount() - 1 && !loadingMore) {
                    if (dy > 0) {
                        loadingMore = true;
                        if (hasMore) {

                            mPresenter.loadMoreTrends("-1", "20");
                            // Cleared so the flag reflects only the reply to this request.
                            hasMore = false;
                        }
                    }
                }
            }
        });
    }

    public void showToast(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onDeleteClick(int position) {

    }

    @Override
    public void onDeleteResult(BaseBean result) {
    }

    @Override
    public void showError(String msg) {
        // Ends the spinner in case the failed call was a refresh.
        refreshLayout.setRefreshing(false);
        // A failed page may be asked for again.
        loadingMore = false;
        hasMore = true;
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onPublishCheckResult(BaseBean result) {

    }

    @Override
    public void onAwardClick(int position) {
        if ( Preferences.getBoolean("isLogged")) {
            // Code 101 has no handler in onActivityResult, so the award screen is not opened after
            // login.
            AwardTrendActivity.start(mContext, trendList.get(position).getNickname(), trendList.get(position).getId());
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onLikeClick(int position) {
        // Stored even when login is needed; code 102 has no handler, so the like is not sent after
        // logging in.
        likedTrend = trendList.get(position);
        if ( Preferences.getBoolean("isLogged")) {
            mPresenter.likeTrend(trendList.get(position).getId());
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onImageClick(int position, ArrayList<String> images) {
        // Unlike the all list, image preview and video playback open here without a login check.
        ImagePreviewActivity.start(mContext,images,position);
    }

    @Override
    public void onVideoClick(String url, String title) {
        TrendVideoActivity.start(mContext, url, title);
    }

    public void onCommentResult(BaseBean result) {

    }

    @Override
    public void onLikeResult(BaseBean result) {
        if (result.getCode() == 200) {
            // Flips the like: a count of "5" with isLike false becomes "6" with isLike true, and
            // the next reply returns it to "5". A non-numeric count makes Integer.valueOf throw.
            int likeNum = Integer.valueOf(likedTrend.getLikeNum());
            likedTrend.setLikeNum(likedTrend.getIsLike() ? String.valueOf(likeNum - 1) : String.valueOf(likeNum + 1));
            likedTrend.setIsLike(!likedTrend.getIsLike());
            // Refreshes the row with payload 1 only if the list, compared with TrendBean.equals,
            // still holds the moment after any refresh.
            if (trendList.contains(likedTrend)) {
                trendAdapter.notifyItemChanged(trendList.indexOf(likedTrend), 1);
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void showTrends(List<TrendBean> list) {

        // A full page of 20 items means another page may follow; 12 or 0 items end paging.
        if (!list.isEmpty()) {
            if (list.size() == 20) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else {
            hasMore = false;
        }
        // Only a refresh replaces rows; the lazy first load adds to the empty list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            trendList.clear();
        }
        trendList.addAll(list);
        trendAdapter.notifyDataSetChanged();
        loadingMore = false;

    }

    @Override
    public void appendTrends(List<TrendBean> list) {
        if (!list.isEmpty()) {
            if (list.size() == 20) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else {
            hasMore = false;
        }
        // Adds the new page behind the rows already shown, without clearing them.
        trendList.addAll(list);
        trendAdapter.notifyDataSetChanged();
        loadingMore = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass; none of this fragment's login request codes
        // is resumed.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
