/*
 * Shows a three-column grid of user cards fetched through ActiveCompPresenter with the first
 * argument "3", with pull-to-refresh and paging when the list is scrolled to its end. initData
 * needs the bound views: it builds the grid, the adapter over items and both listeners, shows the
 * spinner and asks for the first page. The presenter answers through the ActiveView callbacks:
 * showRefreshedItems replaces items, showMoreItems appends to them and showError only resets
 * state. The scroll listener and these callbacks share two flags, hasMorePages and loadingMore,
 * which together decide whether a scroll may ask for another page.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.presenter.ActiveCompPresenter;
import com.seltetix.liaoqu.presenter.IndexListPresenter;
import com.seltetix.liaoqu.presenter.contract.index.ActiveView;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 新用户
 */

public class NewlyUserFragment extends BaseFragment<ActiveCompPresenter> implements ActiveView {


    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;

    @BindView(R.id.srl_base)
    SwipeRefreshLayout swipeRefresh;

    private GridLayoutManager layoutManager;
    /**
     * Backing list of the adapter; only initData assigns it, and the callbacks change it in place
     * so the adapter sees each change once notified.
     */
    private List<IndexBean> items;
    private CommonAdapter<IndexBean> adapter;
    /**
     * 是否还有更多数据
     */
    private boolean hasMorePages = false;
    /**
     * 是否正在加载
     */
    private boolean loadingMore = false;

    /**
     * Builds the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static NewlyUserFragment newInstance() {
        //设置参数
        Bundle args = new Bundle();

        NewlyUserFragment fragment = new NewlyUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBanners(List<IndexBannerBean> list) {

    }

    /**
     * Reloads the first page with the same arguments as the first load; the answer replaces items
     * and sets hasMorePages again.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadData("3", null, null);
        hasMorePages = false;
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

    }

    @Override
    protected void initData() {
        layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // Binds each user into item_active_compere: name, city, avatar, and a tap on the avatar
        // that opens UserDetailActivity for that user id.
        adapter = new CommonAdapter<IndexBean>(mContext, R.layout.item_active_compere, items) {
            @Override
            protected void convert(ViewHolder holder, IndexBean indexBean, int position) {
                // Each cell is a square a third of the screen width less 12 dp; on a 1080 px
                // screen where 12 dp is 36 px, (1080 - 36) / 3 gives 348 px per side.
                holder.getConvertView().setLayoutParams(new RelativeLayout.LayoutParams((App.SCREEN_WIDTH - DensityUtil.dp2px(12)) / 3, (App.SCREEN_WIDTH - DensityUtil.dp2px(12)) / 3));
                holder.setText(R.id.tv_active_compere_name, indexBean.getNickname());
                holder.setText(R.id.tv_active_compere_city, indexBean.getLocality_city());
                GlideApp.with(mContext).load(indexBean.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into((CornerImageView) holder.getView(R.id.civ_active_compere_avatar));
                holder.setOnClickListener(R.id.civ_active_compere_avatar, v -> UserDetailActivity.startById(mContext, indexBean.getUser_id()));
            }
        };
        recyclerView.setBackgroundColor(Color.parseColor("#f2f4fc"));
        // Adds 3 dp gaps both ways between the grid cells.
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder().horizontalSpacing(DensityUtil.dp2px(mContext, 3)).verticalSpacing(DensityUtil.dp2px(mContext, 3)).build());
        recyclerView.setAdapter(adapter);
        //设置主题颜色
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        // As onRefresh, this clears hasMorePages until the refreshed page answers.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        //设置上拉加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int itemCount = adapter.getItemCount();
                // Fires when the last item is visible while scrolling down. loadingMore is set
                // even when no page is requested, and only showRefreshedItems, showMoreItems or
                // showError clears it, so the listener stays idle until then.
                if (lastVisibleItem >= itemCount - 1 && !loadingMore && dy > 0) {
                    loadingMore = true;
                    if (hasMorePages) {
                        mPresenter.loadMore("3", null, null);
                        hasMorePages = false;
                    }
                }
            }
        });
        // Shows the spinner before the first request, because showRefreshedItems and showError
        // stop it only while isRefreshing is true.
        swipeRefresh.setRefreshing(true);
        mPresenter.loadData("3", null, null);
    }

    @Override
    public void showRefreshedItems(List<IndexBean> list) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // A full page, exactly PAGE_NUM rows, is taken to mean more may follow; an empty or
        // shorter page ends paging until the next refresh or error.
        if (!list.isEmpty() && list.size() == IndexListPresenter.PAGE_NUM) {
            hasMorePages = true;
        } else {
            hasMorePages = false;
        }
        loadingMore = false;
        // items is null only before initData has run; in that case the flags are still updated but
        // the list and adapter are left alone.
        if (items != null) {
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike showRefreshedItems this has no null check, so it relies on initData having built
     * items and the adapter; new rows go after the existing ones.
     */
    @Override
    public void showMoreItems(List<IndexBean> list) {
        loadingMore = false;
        if (!list.isEmpty() && list.size() == IndexListPresenter.PAGE_NUM) {
            hasMorePages = true;
        } else {
            hasMorePages = false;
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLabels(List<LabelBean.DataBean> list) {

    }

    @Override
    public void showError(String error) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // A failed page may be asked for again.
        loadingMore = false;
        hasMorePages = true;
        ToastUtil.shortShow(error);
    }
}
