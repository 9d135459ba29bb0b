/*
 * Shows active users in a two-column grid with pull-to-refresh and load-more, as the view side of
 * IndexListContract. initEventAndData builds the grid, adapter and listeners and requests the
 * first TYPE_ACTIVE page. The presenter answers through showContent, which replaces the rows,
 * showMoreContent, which appends, or showError. mData is the very list the adapter binds, so each
 * callback edits it in place and calls notifyDataSetChanged. isLoadingMore is shared by the scroll
 * listener and the callbacks so only one load-more request runs at a time.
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

public class ActiveFragment extends BaseFragment<IndexListPresenter> implements IndexListContract.View {
    @BindView(R.id.srl_base)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * A RecommendAdapter over mData; a cell tap opens the tapped user's detail page.
     */
    private RecommendAdapter activeAdapter;
    private boolean isLoadingMore = false;
    /**
     * Created once in initEventAndData and afterwards only cleared or appended to, because the
     * adapter keeps this exact reference.
     */
    private List<IndexBean> mData;


    @Override
    public void updateData() {
        // Reloads the first page; the result returns through showContent.
        mPresenter.getIndexData(IndexListPresenter.TYPE_ACTIVE);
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
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        activeAdapter = new RecommendAdapter(getActivity(), mData);
        activeAdapter.setOnItemClickListener(new RecommendAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Indexes mData, the list the adapter binds, so position matches the tapped row.
                UserDetailActivity.startById(getActivity(), mData.get(position).getUser_id());
            }
        });
        // Sets 8dp horizontal and vertical spacing on the grid.
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .horizontalSpacing(DensityUtil.dp2px(mContext, 8))
                .verticalSpacing(DensityUtil.dp2px(mContext, 8)).build());
        recyclerView.setAdapter(activeAdapter);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getIndexData(IndexListPresenter.TYPE_ACTIVE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItem = layoutManager.findLastVisibleItemPosition();
                // Asks for more only when the last row is visible and the user scrolls down.
                // isLoadingMore blocks repeat requests until showMoreContent or showError clears it.
                if (visibleItem >= activeAdapter.getItemCount() - 1) {
                    if (!isLoadingMore && dy > 0) {
                        isLoadingMore = true;
                        mPresenter.getMoreIndexData(IndexListPresenter.TYPE_ACTIVE);
                    }
                }
            }
        });
        //第一次刷新数据
        swipeRefresh.setRefreshing(true);
        // setRefreshing(true) does not fire onRefresh, so the spinner is turned on by hand and the
        // first request is made directly.
        mPresenter.getIndexData(IndexListPresenter.TYPE_ACTIVE);
    }

    @Override
    public void showError(String msg) {
        // Clears both loading states so a later pull or scroll can request again.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        isLoadingMore = false;
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showContent(List<IndexBean> list) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Clearing and refilling keeps the adapter's reference valid; assigning a new list would
        // leave the adapter showing the old one.
        if (mData != null) {
            mData.clear();
            mData.addAll(list);
            activeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreContent(List<IndexBean> list) {
        isLoadingMore = false;
        // Appends the next page: with 10 rows shown and 10 more arriving, getItemCount becomes 20
        // and the last-row check moves down with it.
        mData.addAll(list);
        activeAdapter.notifyDataSetChanged();
    }
}
