/*
 * Shows a two-column grid of IndexBean entries loaded through the injected IndexListPresenter,
 * which answers through showContent, showMoreContent or showError. initEventAndData needs the
 * bound swipe layout and list, so it runs after view binding: it builds the grid, wires
 * pull-to-refresh, paging on scroll and item taps, then starts the first fetch. A full fetch
 * replaces everything in mData, while a paged fetch appends to it. Tapping an entry opens the user
 * detail screen for that entry's user id.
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
 * List screen that passes TYPE_NEWLY on first load, pull-to-refresh, updateData and load-more alike.
 */
public class NewlyFragment extends BaseFragment<IndexListPresenter> implements IndexListContract.View {

    @BindView(R.id.srl_base)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;
    /**
     * Built over mData, and the click handler reads mData by adapter position, so mData must keep
     * rows in the order they are shown.
     */
    private RecommendAdapter adapter;
    private List<IndexBean> mData;
    private GridLayoutManager layoutManager;
    /**
     * Keeps a second load-more request from starting while one is pending; showMoreContent or
     * showError clears it.
     */
    private boolean isLoadingMore;

    public NewlyFragment() {
        this.isLoadingMore = false;
    }

    @Override
    public void updateData() {
        mPresenter.getIndexData(IndexListPresenter.TYPE_NEWLY);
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
        // Two spans per row, so ten entries fill five rows; the scroll check below uses flat item
        // positions, not rows.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        adapter = new RecommendAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new RecommendAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UserDetailActivity.startById(getActivity(), mData.get(position).getUser_id());
            }
        });
        // Puts an 8dp gap, turned into pixels for the screen density, between columns and between
        // rows.
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .horizontalSpacing(DensityUtil.dp2px(mContext, 8))
                .verticalSpacing(DensityUtil.dp2px(mContext, 8))
                .build());
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        // A pull fetches the first page again, and showContent then replaces the whole list.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getIndexData(IndexListPresenter.TYPE_NEWLY);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 10 items the threshold is position 9: once the last visible position
                // reaches it while scrolling down, one page request starts; upward scrolls and
                // calls with dy of 0 never trigger it.
                int visibleItem = layoutManager.findLastVisibleItemPosition();
                if (visibleItem >= adapter.getItemCount() - 1 && !isLoadingMore && dy > 0) {
                    isLoadingMore = true;
                    mPresenter.getMoreIndexData(IndexListPresenter.TYPE_NEWLY);
                }
            }
        });
        // Shows the spinner before the first fetch; whichever of showContent or showError answers
        // hides it.
        swipeRefresh.setRefreshing(true);
        mPresenter.getIndexData(IndexListPresenter.TYPE_NEWLY);
    }

    @Override
    public void showContent(List<IndexBean> list) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Clears and refills the list given to the adapter instead of assigning a new one, so the
        // click handler reads the same rows that are shown.
        if (mData != null) {
            mData.clear();
            mData.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreContent(List<IndexBean> list) {
        // Cleared first so the next scroll to the end may ask for another page; new rows go after
        // the existing ones.
        isLoadingMore = false;
        mData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Ends either kind of load, the spinner for a full fetch and the flag for a paged one,
        // then shows the message as a short toast.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        isLoadingMore = false;
        ToastUtil.shortShow(msg);
    }
}
