/*
 * Shows the newest users as a two-column grid of type "3" from ActiveCompPresenter, with no
 * banner. Setup runs in initData, which shows the refresh spinner and requests page one.
 * Pull-to-refresh and each onLoadFinish call request page one again, and a downward scroll at the
 * bottom asks for the next page. showData replaces the rows, showMore appends them and showError
 * lets paging try again; the loading and hasMore flags are shared with the scroll listener.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.presenter.ActiveCompPresenter;
import com.seltetix.liaoqu.presenter.IndexListPresenter;
import com.seltetix.liaoqu.presenter.contract.index.ActiveView;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新
 */

public class NewlyCompereFragment extends BaseFragment<ActiveCompPresenter> implements ActiveView {
    @BindView(R.id.rv_swipe_base) RecyclerView recyclerView;
    @BindView(R.id.srl_base) SwipeRefreshLayout swipeRefresh;
    private CommonAdapter<IndexBean> adapter;
    /**
     * Kept as a field so the scroll listener can read positions without a cast.
     */
    private GridLayoutManager layoutManager;
    private List<IndexBean> items;
    /**
     * hasMore starts false here, so no next-page request is made until showData sees a full page
     * or showError runs.
     */
    private boolean loading = false,hasMore = false;

    public static NewlyCompereFragment newInstance(){
        Bundle args = new Bundle();
        NewlyCompereFragment fragment = new NewlyCompereFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBanner(List<IndexBannerBean> topData) {

    }

    @Override
    public void onLoadFinish() {
        // Each call reloads page one of type "3"; the reply goes to showData, which replaces the
        // rows.
        mPresenter.loadList("3",null,null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_recycler;
    }

    /**
     * Left empty; setup lives in initData.
     */
    @Override
    protected void initEventAndData() {
    }

    /**
     * All setup runs here while initEventAndData stays empty. items is created here, which is why showData
     * checks it for null.
     */
    @Override
    protected void initData() {
        //设置RecyclerView
        layoutManager = new GridLayoutManager(getActivity(),2);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // Set directly on the RecyclerView, so adapter positions and lastVisibleItem count the
        // same rows.
        adapter= new NewlyCompereAdapter(this,mContext,R.layout.item_newly_compere,items);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f4fc"));
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .verticalSpacing(DensityUtil.dp2px(mContext,3)).horizontalSpacing(DensityUtil.dp2px(mContext,3)).build());
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        // Pull-to-refresh reloads page one; showData or showError stops the spinner.
        swipeRefresh.setOnRefreshListener(() -> mPresenter.loadList("3",null,null));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the stored GridLayoutManager instead of casting. Fires only when scrolling
                // down with the last item visible, and loading stays set until showData, showMore
                // or showError.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem>=adapter.getItemCount()-1 && !loading){
                    if (dy>0){
                        loading = true;
                        if (hasMore){
                            mPresenter.loadMore("3",null,null);
                            // Cleared when the request goes out. showMore recomputes it, and
                            // showError sets it true.
                            hasMore = false;
                        }
                    }
                }
            }
        });
        // setRefreshing(true) does not fire the refresh listener, so the spinner is shown by hand
        // for this first load.
        swipeRefresh.setRefreshing(true);
        mPresenter.loadList("3",null,null);
    }

    @Override
    public void showData(List<IndexBean> indexBean){
        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        // A page of exactly PAGE_NUM entries keeps paging on; a shorter or empty page ends it.
        if (indexBean.isEmpty() || indexBean.size()!=IndexListPresenter.PAGE_NUM) {
            hasMore = false;
        }else {
            hasMore = true;
        }
        loading = false;
        // When items is still null, the flags and spinner are still updated but the page is
        // dropped.
        if (items!=null) {
            items.clear();
            items.addAll(indexBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends with no null check on items. The only loadMore call here is in the scroll listener,
     * which initData creates after items.
     */
    @Override
    public void showMore(List<IndexBean> indexBean) {
        if (indexBean.isEmpty() || indexBean.size()!=IndexListPresenter.PAGE_NUM) {
            hasMore = false;
        }else {
            hasMore = true;
        }
        loading = false;
        items.addAll(indexBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        // A failed page may be asked for again.
        loading = false;
        hasMore = true;
        // Shows the presenter's message as a short toast.
        ToastUtil.shortShow(msg);
    }

    /**
     * Label data is ignored by this screen.
     */
    @Override
    public void showLabels(List<LabelBean.DataBean> labels) {

    }
}
