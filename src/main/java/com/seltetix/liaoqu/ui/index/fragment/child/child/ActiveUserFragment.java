/*
 * Shows the active-user list as a two-column grid with an optional banner header, asking
 * ActiveCompPresenter for list type "1". Page one is requested on setup and on pull-to-refresh,
 * and a downward scroll to the bottom asks for the next page. The presenter answers through the
 * ActiveView callbacks: showData replaces the rows, showMore appends them and showError lets
 * paging try again. The loading and hasMore flags are shared between the scroll listener and those
 * callbacks. Rows sit in an inner adapter wrapped by HeaderAndFooterWrapper, and every change is
 * notified through the wrapper because that is what the RecyclerView holds.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.presenter.ActiveCompPresenter;
import com.seltetix.liaoqu.presenter.IndexListPresenter;
import com.seltetix.liaoqu.presenter.contract.index.ActiveView;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.ui.main.adapter.BannerImageLoader;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class ActiveUserFragment extends BaseFragment<ActiveCompPresenter> implements ActiveView {

    @BindView(R.id.rv_swipe_base) RecyclerView recyclerView;
    @BindView(R.id.srl_base) SwipeRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter. showData and showMore change it in place, so the adapter
     * keeps seeing the same reference.
     */
    private List<IndexBean> items;
    private CommonAdapter<IndexBean> adapter;
    /**
     * The adapter the RecyclerView actually holds; its positions count the banner header ahead of
     * the users.
     */
    private HeaderAndFooterWrapper headerAdapter;
    /**
     * loading blocks repeat triggers from the scroll listener. hasMore is true only after the last
     * page held exactly 20 entries or a request failed.
     */
    private boolean loading = false,hasMore = true;
    /**
     * Rebuilt by each showBanner call. The banner's click lambda reads it through this field
     * rather than through a captured copy.
     */
    List<String> bannerImages;

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static ActiveUserFragment newInstance(){
        Bundle args = new Bundle();
        ActiveUserFragment fragment = new ActiveUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Injection supplies mPresenter, which initEventAndData uses for every request.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_recycler;
    }

    /**
     * Left empty; all wiring happens in initEventAndData.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initEventAndData() {
        items = new ArrayList<>();
        adapter = new ActiveUserAdapter(this,mContext,R.layout.item_active_user,items);
        // Whole-item clicks do nothing, because the adapter binds separate listeners for the chat
        // button and the avatar.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        //设置RecyclerView
        refreshLayout.setOnRefreshListener(() -> mPresenter.loadList("1",null,null));
        // Must exist before setAdapter below and before showBanner adds a header to it.
        headerAdapter = new HeaderAndFooterWrapper(adapter);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f4fc"));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2, GridLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .verticalSpacing(DensityUtil.dp2px(mContext,3)).horizontalSpacing(DensityUtil.dp2px(mContext,3)).build());
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // lastVisibleItem is a wrapper position that counts the header, while
                // adapter.getItemCount() counts users only. With one banner header and 10 users,
                // the check passes once wrapper position 9 is visible.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires only while scrolling down with the last item in view. loading is set even
                // when hasMore is false, and only showData, showMore or showError clear it, so after
                // the last page further scrolling requests nothing until a reload.
                if (lastVisibleItem>=adapter.getItemCount()-1 && !loading){
                    if (dy>0){
                        loading = true;
                        if (hasMore){
                            mPresenter.loadMore("1",null,null);
                            // Cleared when the request goes out. showMore sets it again from the
                            // page size, and showError sets it true.
                            hasMore = false;
                        }
                    }
                }
            }
        });
        // The RecyclerView gets the wrapper, so later notifications go through headerAdapter.
        recyclerView.setAdapter(headerAdapter);
        //初始化加载
        mPresenter.loadList("1",null,null);
        mPresenter.start();
    }

    @Override
    public void showBanner(List<IndexBannerBean> topData) {
        bannerImages = new ArrayList<>();
        // Inflated with no parent because the wrapper attaches it as a header.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_banner,null);
        Banner banner = (Banner) headerView.findViewById(R.id.banner_index_new);
        //广告设置
        for (IndexBannerBean item: topData) {
            bannerImages.add(item.getImg());
        }
        // Auto-plays with a 2000 ms delay between slides and uses the Accordion transition.
        banner.setImageLoader(new BannerImageLoader()).setImages(bannerImages).setBannerAnimation(Transformer.Accordion)
                .isAutoPlay(true).setDelayTime(2000).setIndicatorGravity(6).start();
        //设置点击事件
        // Only entries with a non-empty link open WebActivity. Title and link travel in a
        // ProtocolBean under the "data" extra.
        banner.setOnBannerListener(position -> {
            // position indexes topData directly. This lines up because bannerImages gets exactly
            // one image per topData entry.
            if (!bannerImages.isEmpty() && !TextUtils.isEmpty(topData.get(position).getLink())) {
                ProtocolBean bean = new ProtocolBean();
                bean.setTitle(topData.get(position).getTitle());
                bean.setUrl(topData.get(position).getLink());
                startActivity(new Intent(mContext, WebActivity.class).putExtra("data", bean));
            }
        });
        // Each call adds one more header view, so two calls leave two banners above the grid.
        headerAdapter.addHeaderView(headerView);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(List<IndexBean> indexBean) {
        // Clears the old rows first, so a refresh replaces them rather than appending.
        items.clear();
        // A page of exactly PAGE_NUM entries keeps paging on. A shorter or empty page ends it; for
        // example, a page one entry short of PAGE_NUM sets hasMore false.
        if (indexBean.isEmpty() || indexBean.size()!=IndexListPresenter.PAGE_NUM) {
            hasMore = false;
        }else {
            hasMore = true;
        }
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // Releases the scroll listener's guard so the next scroll to the bottom may request again.
        loading = false;
        items.addAll(indexBean);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the next page after the existing rows. Unlike showData, it leaves the refresh
     * spinner alone.
     */
    @Override
    public void showMore(List<IndexBean> indexBean) {
        loading = false;
        if (indexBean.isEmpty() || indexBean.size()!=IndexListPresenter.PAGE_NUM) {
            hasMore = false;
        }else {
            hasMore = true;
        }
        items.addAll(indexBean);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // A failed page may be asked for again.
        loading = false;
        hasMore = true;
        // Shows the presenter's message as a short toast.
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onLoadFinish() {

    }

    /**
     * Label data is ignored by this screen.
     */
    @Override
    public void showLabels(List<LabelBean.DataBean> labels) {

    }
}
