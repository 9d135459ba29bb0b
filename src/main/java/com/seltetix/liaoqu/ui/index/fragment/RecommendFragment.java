/*
 * Lists recommended IndexBean entries in a two-column grid, fetching every page through the
 * injected IndexListPresenter with TYPE_RECOMMEND. initEventAndData sets up the list, adapter,
 * spacing, refresh and scroll listeners, then shows the spinner and asks for the first page. The
 * presenter answers through showContent, which replaces all rows, showMoreContent, which appends,
 * or showError, which ends any pending load. A tap on a row opens the user detail screen for that
 * row's user id.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.presenter.IndexListPresenter;
import com.seltetix.liaoqu.presenter.contract.IndexListContract;
import com.seltetix.liaoqu.ui.index.adapter.RecommendAdapter;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐UI
 */

public class RecommendFragment extends BaseFragment<IndexListPresenter> implements IndexListContract.View {

    private RecommendAdapter recommendAdapter;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;
    private List<IndexBean> mData;
    private GridLayoutManager layoutManager;
    /**
     * Blocks repeat load-more requests while one is pending; showMoreContent or showError resets it.
     */
    private boolean isLoadingMore;

    public RecommendFragment() {
        this.isLoadingMore = false;
    }

    @Override
    public void updateData() {
        // Same type as refresh and load-more, so all three fetch the same list.
        mPresenter.getIndexData(IndexListPresenter.TYPE_RECOMMEND);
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
        mData = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(getActivity(), mData);
        // No orientation is set, so the grid keeps GridLayoutManager's default vertical layout
        // with two spans per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new RecommendAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads mData at the tapped position, so mData must stay in the same order as the
                // rows the adapter shows.
                UserDetailActivity.startById(getActivity(), mData.get(position).getUser_id());
            }
        });
        // Adds 8dp of space, converted to pixels, both across and down the grid.
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .horizontalSpacing(DensityUtil.dp2px(mContext, 8))
                .verticalSpacing(DensityUtil.dp2px(mContext, 8))
                .build());
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the first page again; showContent clears the old rows when it
                // arrives.
                mPresenter.getIndexData(IndexListPresenter.TYPE_RECOMMEND);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items the last index is 19, so reaching it while dy is positive
                // sends one page request; the flag then blocks repeats until a reply or error.
                int visibleItem = layoutManager.findLastVisibleItemPosition();
                if (visibleItem >= recommendAdapter.getItemCount() - 1 && !isLoadingMore && dy > 0) {
                    isLoadingMore = true;
                    mPresenter.getMoreIndexData(IndexListPresenter.TYPE_RECOMMEND);
                }
            }
        });
        // Spinner goes on before the first request and is turned off by showContent or showError.
        swipeRefresh.setRefreshing(true);
        mPresenter.getIndexData(IndexListPresenter.TYPE_RECOMMEND);
    }

    @Override
    public void showContent(List<IndexBean> list) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // The list is emptied and refilled in place, keeping the instance passed to the adapter,
        // so row positions and mData indexes match.
        if (mData != null) {
            mData.clear();
            mData.addAll(list);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreContent(List<IndexBean> list) {
        // Reset before appending so a later scroll to the end can fetch again; the whole grid is
        // then redrawn.
        isLoadingMore = false;
        mData.addAll(list);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Handles both failed refreshes and failed page loads by stopping the spinner and clearing
        // the flag before the toast.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        isLoadingMore = false;
        ToastUtil.shortShow(msg);
    }
}
