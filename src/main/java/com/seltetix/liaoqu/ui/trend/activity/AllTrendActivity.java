/*
 * Shows one user's trends as a paged list, with the user's id and nickname taken from the
 * launching Intent. The first load and each pull-to-refresh ask the presenter for 20 items, and a
 * downward scroll to the bottom asks for the next 20. The presenter answers through showTrends,
 * appendTrends or showError, which edit the trends list that the adapter draws from and reset the
 * paging flags. A like stores the row index in position so that onLikeResult can update that row.
 * When the user is logged out, image and video taps save their target and open login for a result;
 * onActivityResult then opens the target on RESULT_OK.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.SpaceItemDecoration;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.AllTrendPresenter;
import com.seltetix.liaoqu.presenter.contract.AllTrendContract;
import com.seltetix.liaoqu.ui.trend.adapter.TrendAdapter;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示某人的所有动态
 */
public class AllTrendActivity extends BaseActivity<AllTrendPresenter> implements
        AllTrendContract.TrendListView, TrendAdapter.OnTrendActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_swipe_base)
    RecyclerView rvSwipeBase;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout srlBase;

    /**
     * hasMore is true only after a page of exactly 20 arrived or a request failed; loadingMore
     * blocks repeat page requests from the scroll listener until a result or an error comes back.
     */
    private boolean hasMore = false;
    private boolean loadingMore = false;
    /**
     * Read once from the "userId" extra and passed unchanged to every load call.
     */
    String userId;
    /**
     * This same instance is handed to TrendAdapter, so any change here shows only after one of the
     * notify calls below; it is never reassigned after setup.
     */
    private List<TrendBean> trends;
    /**
     * Index of the row whose like request is pending; only one is kept, so a second like tap
     * before the first result arrives redirects onLikeResult to the later row.
     */
    private int position;

    @Override
    protected void initEventAndData() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(v->finish());
        // A missing "nickname" extra is formatted as the text "null".
        tvTitle.setText(String.format("%1$s的动态", getIntent().getStringExtra("nickname")));

        userId = getIntent().getStringExtra("userId");
        trends = new ArrayList<>();
        rvSwipeBase.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSwipeBase.addItemDecoration(new SpaceItemDecoration(8));
        rvSwipeBase.setAdapter(new TrendAdapter(mContext, trends, 0));
        ((TrendAdapter) rvSwipeBase.getAdapter()).setOnTrendActionListener(this);

        srlBase.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorRefresh));
        // Pull-to-refresh asks for the first page of 20 again; showTrends clears the list only
        // while the spinner shows, so a refresh replaces rather than appends.
        srlBase.setOnRefreshListener(()->mPresenter.loadTrends(userId, "20"));

        // The spinner is not showing on this first call, so showTrends appends the page to the
        // still-empty list.
        mPresenter.loadTrends(userId, "20");

        rvSwipeBase.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑到底部时加载下一页
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = lm.findLastVisibleItemPosition();
                // This fires when the last visible index reaches the final item, e.g. 20 items and
                // last visible 19; on an empty list 0 - 1 is -1, so any position passes.
                if (lastVisiblePosition >= recyclerView.getAdapter().getItemCount() - 1) {
                    if (!loadingMore) {
                        // Only downward scrolls count, so an upward scroll or a layout pass at the
                        // bottom starts no request.
                        if (dy > 0) {
                            // Set even when there is no further page, so later bottom scrolls do
                            // nothing until showTrends, appendTrends or showError resets it.
                            loadingMore = true;
                            if (hasMore) {
                                mPresenter.loadMoreTrends(userId, "20");
                                // Cleared before the response; appendTrends sets it again
                                // from the page size.
                                hasMore = false;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_trend_user;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    public void showMessage(String message) {

    }

    @Override
    public void showError(String msg) {
        // Ends a pending pull-to-refresh so the spinner does not stay up after a failure.
        srlBase.setRefreshing(false);
        // A failed page may be asked for again.
        loadingMore = false;
        hasMore = true;
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onDeleteResult(BaseBean result) {
    }

    @Override
    public void onPublishCheckResult(BaseBean result) {
    }

    @Override
    public void showTrends(List<TrendBean> beans) {
        // Only a full page of exactly 20 leaves paging open: 20 items sets hasMore true, 13 sets
        // it false.
        if (beans.isEmpty() || beans.size() != 20) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // A showing spinner marks this as the answer to a pull-to-refresh, so the old rows are
        // dropped before the new page is added.
        if (srlBase.isRefreshing()) {
            srlBase.setRefreshing(false);
            trends.clear();
        }
        trends.addAll(beans);
        rvSwipeBase.getAdapter().notifyDataSetChanged();
        loadingMore = false;
    }

    @Override
    public void appendTrends(List<TrendBean> beans) {
        // The page-size rule is the same as for the first page; a page of 20 lets the next bottom
        // scroll ask again.
        if (beans.isEmpty() || beans.size() != 20) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        trends.addAll(beans);
        rvSwipeBase.getAdapter().notifyDataSetChanged();
        loadingMore = false;
    }

    public void onFollowResult(BaseBean bean) {

    }

    @Override
    public void onAwardClick(int position) {
        // Opens the award screen for the tapped row's author nickname and trend id.
        AwardTrendActivity.start(mContext, trends.get(position).getNickname(), trends.get(position).getId());
    }

    @Override
    public void onLikeClick(int position) {
        this.position = position;
        // The index is stored before the request so the result can find its row.
        mPresenter.likeTrend(trends.get(position).getId());
    }

    @Override
    public void onDeleteClick(int position) {

    }

    /**
     * A copy of the tapped URLs, kept while the user logs in; it is cleared and refilled on each
     * logged-out tap and read back for request 109.
     */
    private ArrayList<String> pendingImages = new ArrayList<>();
    private int pendingImagePosition;
    @Override
    public void onImageClick(int position, ArrayList<String> imageUrls) {
        // The "isLogged" preference decides between opening now and sending the user through login
        // first.
        if (Preferences.getBoolean("isLogged")) {
            ImagePreviewActivity.start(mContext, imageUrls, position);
        } else {
            pendingImages.clear();
            pendingImages.addAll(imageUrls);
            pendingImagePosition = position;
            startActivityForResult(new Intent(mContext, LoginActivity.class), 109);
        }
    }

    /**
     * Video target kept while the user logs in; read back for request 110.
     */
    private String pendingVideoTitle, pendingVideoUrl;
    @Override
    public void onVideoClick(String url, String title) {
        if (Preferences.getBoolean("isLogged")) {
            TrendVideoActivity.start(mContext, url, title);
        } else {
            pendingVideoUrl = url;
            pendingVideoTitle = title;
            startActivityForResult(new Intent(mContext, LoginActivity.class), 110);
        }
    }

    public void onCancelFollowResult(BaseBean bean) {

    }

    @Override
    public void onLikeResult(BaseBean bean) {
        if (bean.getCode() == 200) {
            // The like count is stored as a string and parsed here; a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            int likeNum = Integer.valueOf(trends.get(position).getLikeNum());
            // The count moves against the old state: liked with "5" becomes "4", not liked with
            // "5" becomes "6"; the flag flips on the next line.
            trends.get(position).setLikeNum(trends.get(position).getIsLike() ? String.valueOf(likeNum - 1) : String.valueOf(likeNum + 1));
            trends.get(position).setIsLike(!trends.get(position).getIsLike());
            // Only this row is redrawn, with payload 1 passed to the adapter instead of a full
            // list refresh.
            rvSwipeBase.getAdapter().notifyItemChanged(position, 1);
        } else {
            showMessage(bean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login opens nothing, and the saved pending target stays until the next tap
        // replaces it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 109) {
                ImagePreviewActivity.start(mContext, pendingImages, pendingImagePosition);
            } else if (requestCode == 110) {
                TrendVideoActivity.start(mContext, pendingVideoUrl, pendingVideoTitle);
            }
        }
    }
}
