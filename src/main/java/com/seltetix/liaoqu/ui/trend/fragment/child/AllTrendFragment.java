/*
 * Shows the full trend list in a pull-to-refresh RecyclerView and pages through it 20 items at a
 * time through the presenter. initData requests the first page, the refresh listener requests it
 * again, and scrolling past the last row requests the next one. Replies come back to showTrends,
 * which clears the list only while a refresh is running, and to appendTrends, which always
 * appends. Both set hasMore from the page size, and together with loadingMore this keeps one
 * load-more request in flight. Row actions from TrendAdapter need the isLogged flag; without it
 * LoginActivity is started, and image preview and video playback resume after login from saved
 * arguments, while award and like do not.
 */
package com.seltetix.liaoqu.ui.trend.fragment.child;

import android.app.Activity;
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
 * 全部动态
 */

public class AllTrendFragment extends BaseFragment<AllTrendPresenter> implements AllTrendContract.TrendListView, TrendAdapter.OnTrendActionListener {
    @BindView(R.id.srl_base)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_swipe_base)
    RecyclerView mRecyclerView;
    private List<TrendBean> trendList;
    private TrendAdapter trendAdapter;

    /**
     * Video arguments saved when login is needed, then played in onActivityResult under request
     * code 110.
     */
    private String pendingVideoUrl;
    private String pendingVideoTitle;
    /**
     * Filled from the tapped row's images under request code 108, with the tapped index kept in
     * previewPosition, so the preview can open after login.
     */
    private ArrayList<String> previewImages = new ArrayList<>();
    private int previewPosition;
    /**
     * Moment of the last like tap. onLikeResult updates it, and its row while the list still holds
     * it, so a refresh before the reply cannot move the update to another row.
     */
    private TrendBean likedTrend;
    /**
     * hasMore is true when the last page held a full 20 items or a request failed. loadingMore
     * blocks further scroll triggers until showTrends, appendTrends or showError clears it.
     */
    private boolean hasMore = false;
    private boolean loadingMore = false;

    public static AllTrendFragment newInstance() {
        Bundle bundle = new Bundle();
        AllTrendFragment fragment = new AllTrendFragment();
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
    protected void initData() {
        // First page request, with the same arguments the refresh listener sends; the reply goes
        // to showTrends.
        mPresenter.loadTrends("", "20");
    }

    @Override
    protected void initEventAndData() {
        mRecyclerView.setPadding(0,0,0,0);
        mRecyclerView.setBackgroundColor(Color.parseColor("#E4E7F3"));
        trendList = new ArrayList<>();

        // The adapter is given trendList itself, which the reply methods change before calling
        // notifyDataSetChanged.
        trendAdapter = new TrendAdapter(mContext, trendList, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        trendAdapter.setOnTrendActionListener(this);
        mRecyclerView.setAdapter(trendAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(4));

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorRefresh));
        // A refresh asks for the first page again; because the spinner is on, showTrends clears
        // the old rows before adding the new ones.
        refreshLayout.setOnRefreshListener(() -> mPresenter.loadTrends("", "20"));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = manager.findLastVisibleItemPosition();
                // Fires when the last row is visible, for example 20 rows with last visible
                // position 19, and only while scrolling down. loadingMore is set even when hasMore
                // is false, so after the final page no later trigger passes this check until a
                // reply or an error clears it.
                if (position >= trendAdapter.getItemCount() - 1 && !loadingMore) {
                    if (dy > 0) {
                        loadingMore = true;
                        if (hasMore) {
                            mPresenter.loadMoreTrends("", "20");
                            // Cleared at once so that only the reply to this request sets hasMore
                            // again.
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
        // Request code 101 has no handler in onActivityResult, so the award screen is not opened
        // after login.
        if ( Preferences.getBoolean("isLogged")) {
            AwardTrendActivity.start(mContext, trendList.get(position).getNickname(), trendList.get(position).getId());
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onLikeClick(int position) {
        // Stored even when login is needed; code 102 has no handler in onActivityResult, so the
        // like is not sent after logging in.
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
        if ( Preferences.getBoolean("isLogged")) {
            ImagePreviewActivity.start(mContext, images, position);
        } else {
            // Copies the images into the fragment's own list, replacing any earlier pending
            // preview.
            previewImages.clear();
            previewImages.addAll(images);
            previewPosition = position;
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 108);
        }
    }

    @Override
    public void onVideoClick(String url, String title) {
        if ( Preferences.getBoolean("isLogged")) {
            TrendVideoActivity.start(mContext, url, title);
        } else {
            pendingVideoUrl = url;
            pendingVideoTitle = title;
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 110);
        }
    }

    public void onCommentResult(BaseBean result) {

    }

    @Override
    public void onLikeResult(BaseBean result) {
        if (result.getCode() == 200) {
            // The count is a numeric string flipped together with isLike: a count of 5 with isLike
            // false becomes 6 with isLike true, and the next like reply takes it back to 5. A
            // non-numeric count makes Integer.valueOf throw NumberFormatException.
            int likeNum = Integer.valueOf(likedTrend.getLikeNum());
            likedTrend.setLikeNum(likedTrend.getIsLike() ? String.valueOf(likeNum - 1) : String.valueOf(likeNum + 1));
            likedTrend.setIsLike(!likedTrend.getIsLike());
            // contains and indexOf compare with TrendBean.equals, and the row is refreshed with
            // payload 1 only if the list still holds the moment.
            if (trendList.contains(likedTrend)) {
                trendAdapter.notifyItemChanged(trendList.indexOf(likedTrend), 1);
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void showTrends(List<TrendBean> list) {
        // Only a page of exactly 20 items allows another page: 20 gives true, while 13 or 0 gives
        // false.
        if (!list.isEmpty()) {
            if (list.size() == 20) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else {
            hasMore = false;
        }
        // Only a running refresh replaces the list; the first load from initData adds to the empty
        // list.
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
        // Clears the scroll block before adding, so the next scroll to the end can ask for another
        // page when hasMore is true.
        loadingMore = false;
        trendList.addAll(list);
        trendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Resumes the action saved before login: 108 opens the stored images at
            // previewPosition and 110 plays the stored video, while other codes and cancelled
            // logins are ignored.
            if (requestCode == 108) {
                ImagePreviewActivity.start(mContext, previewImages, previewPosition);
            } else if (requestCode == 110) {
                TrendVideoActivity.start(mContext, pendingVideoUrl, pendingVideoTitle);
            }
        }
    }
}
