/*
 * Shows the current user's trend items in a RecyclerView. Loads go through mPresenter, and the
 * results come back through the TrendListView callbacks. The first page is requested lazily.
 * Pull-to-refresh asks for it again, and scrolling down to the last row asks for the next page,
 * with hasMore and loading together deciding whether a request goes out. TrendAdapter reports row
 * actions back here: delete first asks for confirmation, award and like need the "isLogged"
 * preference or else open LoginActivity, and image and video taps open preview activities.
 */
package com.seltetix.liaoqu.ui.trend.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.SpaceItemDecoration;
import com.seltetix.liaoqu.presenter.AllTrendPresenter;
import com.seltetix.liaoqu.presenter.contract.AllTrendContract;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.trend.activity.AwardTrendActivity;
import com.seltetix.liaoqu.ui.trend.activity.ImagePreviewActivity;
import com.seltetix.liaoqu.ui.trend.activity.TrendVideoActivity;
import com.seltetix.liaoqu.ui.trend.adapter.TrendAdapter;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's trends with pull-to-refresh and pages of 20. A confirmed delete keeps its row in
 * position and a like keeps its moment in likedTrend, so each server result reaches its own row.
 */
public class MineTrendFragment extends BaseFragment<AllTrendPresenter> implements AllTrendContract.TrendListView, TrendAdapter.OnTrendActionListener {
    @BindView(R.id.rv_swipe_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout refreshLayout;
    /**
     * True only when the last page held exactly 20 items. The scroll listener clears it when it
     * asks for the next page, and showError sets it back to true.
     */
    private boolean hasMore = false;
    private boolean loading = false;
    private TrendAdapter trendAdapter;
    /**
     * Backing list handed to TrendAdapter. Every change made here is followed by a notify call on
     * the adapter.
     */
    List<TrendBean> trendList;
    /**
     * Index of the row whose delete was confirmed. onDeleteResult removes that index once the
     * server answers, since the result carries no index.
     */
    int position ;
    /**
     * Set on every like tap before the login check, so it holds the last tapped item even when
     * LoginActivity opens instead.
     */
    private TrendBean likedTrend;
    public static MineTrendFragment newInstance() {
        Bundle args = new Bundle();
        MineTrendFragment fragment = new MineTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout supplies the srl_base refresh layout and the rv_swipe_base list bound above.
        return R.layout.view_swipe_recycler;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The page size is passed as the string "20". showTrends and appendTrends treat exactly
        // 20 returned items as the sign that another page exists.
        mPresenter.loadTrends(Preferences.getUserId(), "20");
    }

    @Override
    protected void initEventAndData() {

        mRecyclerView.setPadding(0,0,0,0);
        mRecyclerView.setBackgroundColor(Color.parseColor("#E4E7F3"));
        trendList = new ArrayList<>();
        trendAdapter = new TrendAdapter(mContext, trendList,2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        trendAdapter.setOnTrendActionListener(this);
        mRecyclerView.setAdapter(trendAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(4));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorRefresh));
        // A refresh asks for the first page again. showTrends then sees isRefreshing() as true and
        // replaces the list instead of appending.
        refreshLayout.setOnRefreshListener(() -> mPresenter.loadTrends(Preferences.getUserId(), "20"));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because initEventAndData installed a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Fires when the last row is visible during a downward scroll. For example, with
                // 20 rows the last visible index 19 is >= 20 - 1, so the page check runs when dy >
                // 0.
                if (lastVisibleItemPosition >= trendAdapter.getItemCount() - 1 &&
                        !loading &&
                        dy > 0
                        ) {
                    // loading is set even when hasMore is false and is cleared only when a page
                    // arrives or a request fails. After the last page, further scrolling requests
                    // nothing until a refresh returns.
                    loading = true;
                    if (hasMore) {
                        mPresenter.loadMoreTrends(Preferences.getUserId(), "20");
                        // After this, hasMore becomes true again only when appendTrends sees
                        // another full page of 20 or showError runs.
                        hasMore = false;
                    }
                }
            }
        });
    }

    @Override
    public void onDeleteClick(final int position) {
        // Nothing is sent until the user confirms; cancel only closes the dialog.
        new AlertDialog.Builder(mContext)
                .setMessage("确定删除吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    this.position = position;
                    mPresenter.delete(trendList.get(position).getId());
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onAwardClick(final int position) {
        // Without login, LoginActivity opens with code 101; onActivityResult here only passes the
        // result to super.
        if (Preferences.getBoolean("isLogged")) {
            AwardTrendActivity.start(mContext, trendList.get(position).getNickname(), trendList.get(position).getId());
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class), 101);
        }
    }

    @Override
    public void onLikeClick(final int position) {
        likedTrend = trendList.get(position);
        if (Preferences.getBoolean("isLogged")) {
            mPresenter.likeTrend(trendList.get(position).getId());
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class), 102);
        }
    }

    @Override
    public void onImageClick(int position, ArrayList<String> imgArray) {
        ImagePreviewActivity.start(mContext, imgArray, position);
    }

    @Override
    public void onVideoClick(String videoUrl, String videoTitle) {
        TrendVideoActivity.start(mContext, videoUrl, videoTitle);
    }

    @Override
    public void onPublishCheckResult(BaseBean result) {
    }

    @Override
    public void showError(String msg) {
        refreshLayout.setRefreshing(false);
        // A failed page may be asked for again.
        loading = false;
        hasMore = true;
        ToastUtil.shortShow(msg);
    }

    public void onRewardResult(BaseBean baseBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDeleteResult(BaseBean baseBean) {
        // Code 200 counts as success. Any other code only shows the server message and leaves the
        // list unchanged.
        if (baseBean.getCode() == 200) {
            ToastUtil.shortShow(baseBean.getMsg());
            trendList.remove(position);
            // notifyItemRemoved updates just the removed row instead of rebinding the whole list.
            trendAdapter.notifyItemRemoved(position);
        } else {
            ToastUtil.shortShow(baseBean.getMsg());
        }
    }

    @Override
    public void onLikeResult(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            // The count is kept as a string and parsed here. For example, "7" becomes "6" if the
            // item was already liked and "8" if not, and then isLike is flipped.
            int likeNum = Integer.valueOf(likedTrend.getLikeNum());
            likedTrend.setLikeNum(likedTrend.getIsLike() ? String.valueOf(likeNum - 1) : String.valueOf(likeNum + 1));
            likedTrend.setIsLike(!likedTrend.getIsLike());
            // A refresh or delete may have dropped the remembered item, in which case no row is
            // notified. Otherwise payload 1 is passed to the adapter for that row.
            if (trendList.contains(likedTrend)) {
                trendAdapter.notifyItemChanged(trendList.indexOf(likedTrend), 1);
            }
        } else {
            // Sends the server message through showError, which also resets loading and sets
            // hasMore.
            onError(baseBean.getMsg());
        }
    }

    @Override
    public void showTrends(List<TrendBean> trends) {
        // Exactly 20 items means a full page: 20 gives true, while 13 or 0 gives false.
        if (trends.isEmpty() || trends.size() != 20) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // Only a pull-to-refresh clears the old list. The first load from onLazyInitView appends to the
        // still empty list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            trendList.clear();
        }
        trendList.addAll(trends);
        trendAdapter.notifyDataSetChanged();
        loading = false;
    }

    @Override
    public void appendTrends(List<TrendBean> trends) {
        if (trends.isEmpty() || trends.size() != 20) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        trendList.addAll(trends);
        trendAdapter.notifyDataSetChanged();
        // Unlike showTrends, this always appends and never clears.
        loading = false;
    }

    public void onError(String error) {
        showError(error);
    }
}
