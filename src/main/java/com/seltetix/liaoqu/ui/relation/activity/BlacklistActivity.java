/*
 * Lists blacklisted users in a pull-to-refresh list that fetches more pages while scrolling, and
 * lets each row be unblocked or followed. initEventAndData builds the adapter over mData, connects
 * row taps, both row buttons, refresh and scrolling to presenter calls, then asks for the first
 * page. The View callbacks below fill or trim mData and notify the adapter, so the screen follows
 * mData. isLoadingMore is set by the scroll listener and cleared by the paging and error
 * callbacks.
 */
package com.seltetix.liaoqu.ui.relation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.DividerDecoration;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.relation.RelationRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.BlacklistPresenter;
import com.seltetix.liaoqu.presenter.contract.BlacklistContract;
import com.seltetix.liaoqu.ui.relation.adapter.BlacklistAdapter;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BlacklistActivity extends BaseActivity<BlacklistPresenter> implements BlacklistContract.View {

    @BindView(R.id.iv_blacklist_back) ImageView backView;
    @BindView(R.id.tv_blacklist_remove) TextView removeView;
    @BindView(R.id.ll_blacklist_empty) LinearLayout emptyView;
    @BindView(R.id.srl_base) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_swipe_base) RecyclerView blacklistView;

    /**
     * Created once in initEventAndData and handed to the adapter by reference; later code only
     * clears, adds to or removes from it, never reassigns it, so the adapter sees each change once
     * notified.
     */
    private List<RelationListBean> mData;
    private BlacklistAdapter blacklistAdapter;
    /**
     * Kept as a field because the scroll listener asks it for the last visible position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Stops another page request from firing while one is pending. showMoreBlacklist and
     * showError clear it.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    @OnClick(R.id.iv_blacklist_back)
    public void back() {
        finish();
    }

    @Override
    @OnClick(R.id.tv_blacklist_remove)
    public void remove() {

    }

    @Override
    public void followSuccess(BaseBean bean, String userId) {
        // Only code 200 removes the user's row. Any other code shows the server message and leaves
        // the list as it is.
        if (200 == bean.getCode()) {
            removeRow(userId);
            ToastUtil.shortShow("关注成功");
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    /**
     * Same rule as followSuccess: only code 200 drops the row for userId, and any other code just
     * shows the server message.
     */
    @Override
    public void cancelSuccess(BaseBean bean, String userId) {
        if (200 == bean.getCode()) {
            removeRow(userId);
            ToastUtil.shortShow("已取消拉黑");
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    /** Removes the user's row, wherever it is now. */
    private void removeRow(String userId) {
        // Matches by user id rather than by the clicked position, since a refresh or a new page
        // may change the list while the request is pending; each match is announced with its own
        // index so only that row animates out.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUser_id().equals(userId)) {
                mData.remove(i);
                blacklistAdapter.notifyItemRemoved(i);
            }
        }
    }

    @Override
    public void showBlacklist(List<RelationListBean> data) {
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        // Replaces rather than appends: a refresh returning 3 users leaves exactly those 3 in
        // mData, and one returning none leaves mData empty and shows emptyView.
        mData.clear();
        if (data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mData.clear();
            mData.addAll(data);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        blacklistAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreBlacklist(List<RelationListBean> data) {
        // The paging gate is cleared first so the next scroll to the bottom can ask for another
        // page; new rows go after the existing ones and the empty view is not touched.
        isLoadingMore = false;
        mData.addAll(data);
        blacklistAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Both the paging gate and the refresh spinner are reset so the user can retry by
        // scrolling or pulling again.
        isLoadingMore = false;
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        ToastUtil.shortShow(msg);
    }

    @Override
    protected void initEventAndData() {
        removeView.setVisibility(View.GONE);
        mData = new ArrayList<>();
        blacklistAdapter = new BlacklistAdapter(this, mData);
        blacklistAdapter.setOnItemClickListener(new BlacklistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the holder's layout position at click time, so it indexes the
                // current mData.
                UserDetailActivity.startById(mContext, mData.get(position).getUser_id());
            }
        });
        blacklistAdapter.setOnSwipeListener(new BlacklistAdapter.OnSwipeListener() {
            @Override
            public void onRemove(int position) {
                // The header is built from the stored user id, the token and the request's own
                // timestamp, and the presenter gets its subscriber value plus the request body;
                // onFollow below does the same but calls doFollow.
                RelationRequest request = new RelationRequest(mData.get(position).getUser_id());
                BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
                mPresenter.cancelShield(header.getSubscriber(), request.getBody());
            }

            @Override
            public void onFollow(int position) {
                RelationRequest request = new RelationRequest(mData.get(position).getUser_id());
                BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
                mPresenter.doFollow(header.getSubscriber(), request.getBody());
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        blacklistView.addItemDecoration(new DividerDecoration(this, DividerDecoration.HORIZONTAL));
        blacklistView.setLayoutManager(layoutManager);
        blacklistView.setAdapter(blacklistAdapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBlacklistData();
            }
        });
        blacklistView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With 20 rows, last visible position 19 meets 19 >= 20 - 1 and requests the next
                // page; dy > 0 keeps upward scrolls and passes with dy 0 from firing.
                int visibleItem = layoutManager.findLastVisibleItemPosition();
                if ( visibleItem >= blacklistAdapter.getItemCount() - 1 && !isLoadingMore
                        && dy > 0) {
                    // Set before the call so later onScrolled events of the same fling see a
                    // pending request and do not ask for the page again.
                    isLoadingMore = true;
                    mPresenter.getMoreBlacklistData();
                }
            }
        });
        // The first page loads on open through the same presenter call as pull-to-refresh.
        mPresenter.getBlacklistData();
    }
}
