/*
 * Shows a one-column list of entries fetched through ActiveCompPresenter with the first argument
 * "4", under a banner header, with pull-to-refresh and paging when scrolled near the end.
 * initEventAndData builds a MultiItemTypeAdapter over items with two row layouts picked by each
 * entry's status, wraps it in a HeaderAndFooterWrapper and gives that wrapper to the RecyclerView,
 * so adapter positions and counts include the header. initData asks for the first page and the
 * banners; the ActiveView callbacks fill items and add the header, sharing the hasMorePages and
 * loadingMore flags with the scroll listener. Since those callbacks use the wrapper and items,
 * initEventAndData must have run before any answer arrives.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.ui.main.adapter.BannerImageLoader;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class NymphFragment extends BaseFragment<ActiveCompPresenter> implements ActiveView {


    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;

	@BindView(R.id.srl_base)
	SwipeRefreshLayout refreshLayout;

    /**
     * Backing list of itemAdapter; it holds rows only, no header, and each callback changes it in
     * place.
     */
    private List<IndexBean> items;
    private MultiItemTypeAdapter<IndexBean> itemAdapter;
    /**
     * The adapter the RecyclerView holds; it puts headers before the rows of itemAdapter, so its
     * count is headers plus items and every notify call goes through it.
     */
    private HeaderAndFooterWrapper headerFooterAdapter;
    private final String tag = "PopularFragment";
    private boolean loadingMore = false;
    private boolean hasMorePages = false;
    /**
     * Account id that onActivityResult passes to the user info fetch and to the chat screen.
     */
    private String accid;

    public static NymphFragment newInstance() {
        //设置参数
        Bundle args = new Bundle();

        NymphFragment fragment = new NymphFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns the banner list into a header: each bean's image goes into bannerImages in the same
     * order, so a banner position also indexes bannerBeans. Each call inflates a new header view
     * and adds it to the wrapper.
     */
    @Override
    public void showBanners(List<IndexBannerBean> bannerBeans) {
        bannerImages = new ArrayList<>();
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_banner, null);
        Banner banner = (Banner) headerView.findViewById(R.id.banner_index_new);
        for (IndexBannerBean bean : bannerBeans) {
            bannerImages.add(bean.getImg());
        }
        banner.setImageLoader(new BannerImageLoader())
                .setImages(bannerImages)
                .setBannerAnimation(Transformer.Accordion)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setIndicatorGravity(6)
                .start();
        // Opens WebActivity only when the tapped banner has a non-empty link, passing its title
        // and link in a ProtocolBean under the extra "data".
        banner.setOnBannerListener(position -> {
            if (!bannerImages.isEmpty()) {
                if (!TextUtils.isEmpty(bannerBeans.get(position).getLink())) {
                    ProtocolBean protocolBean = new ProtocolBean();
                    protocolBean.setTitle(bannerBeans.get(position).getTitle());
                    protocolBean.setUrl(bannerBeans.get(position).getLink());
                    startActivity(new Intent(mContext, WebActivity.class).putExtra("data", protocolBean));
                }
            }
        });
        headerFooterAdapter.addHeaderView(headerView);
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * Image addresses of the latest banner list; showBanners replaces this list on each call.
     */
    List<String> bannerImages;
    /**
     * Left empty: the swipe listener set in initEventAndData calls loadData itself.
     */
    @Override
    public void onRefresh() {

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
     * Asks for the first page and then the banners without waiting on either; the answers reach
     * the ActiveView callbacks.
     */
    @Override
    protected void initData() {
        mPresenter.loadData("4", null, null);
        //获取banner
        mPresenter.loadBanners();
    }

    @Override
    protected void initEventAndData() {
        items = new ArrayList<>();
        itemAdapter = new MultiItemTypeAdapter<>(mContext, items);
        // Row layout for entries whose status is 空闲; the second delegate takes entries with any
        // other status.
        itemAdapter.addItemViewDelegate(new ItemViewDelegate<IndexBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_popular_compere;
            }

            @Override
            public boolean isForViewType(IndexBean item, int position) {
                return item.getStatus().equals("空闲");
            }

            @Override
            public void convert(ViewHolder holder, IndexBean item, int position) {
                holder.setText(R.id.tv_popular_nickname, item.getNickname());
                holder.setText(R.id.tv_popular_location, item.getLocality_province() + " " + item.getLocality_city());
                holder.setText(R.id.tv_popular_introduction, item.getIntroduce());
                holder.setText(R.id.tv_popular_rate, item.getRate());
                // The small avatar and the large head image load into two separate views; only the
                // large one opens the user's detail page on tap.
                GlideApp.with(mContext).load(item.getSmallAvatar()).placeholder(R.mipmap.ic_default_avatar).into((CornerImageView) holder.getView(R.id.civ_popular_avatar));
                GlideApp.with(mContext).load(item.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into((CornerImageView)holder.getView(R.id.civ_popular_pic));
                holder.setOnClickListener(R.id.civ_popular_pic, v -> UserDetailActivity.startById(mContext, item.getUser_id()));
                ((LinearLayout) holder.getView(R.id.ll_popular_label)).removeAllViews();
                // A recycled holder keeps the label views of its last row, which were cleared just
                // above; labels are rebuilt only when the label string is non-empty.
                if (!TextUtils.isEmpty(item.getLabelString())) {
                    // fromIterable with no scheduler emits on this thread during subscribe, so one
                    // white label view per entry of getUserLabel is added before convert returns.
                    Observable.fromIterable(item.getUserLabel()).subscribe(label -> {
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, DensityUtil.dp2px(4), 0);
                        tv.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(4), DensityUtil.dp2px(8), DensityUtil.dp2px(4));
                        tv.setText(label);
                        tv.setTextSize(10);
                        tv.setLayoutParams(layoutParams);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(Color.WHITE);
                        tv.setBackgroundResource(R.drawable.bg_label_nymph);
                        ((LinearLayout) holder.getView(R.id.ll_popular_label)).addView(tv);
                    });
                }
                // The label row shows only when the label string is non-empty, the same test that
                // guards building it.
                holder.setVisible(R.id.ll_popular_label, !TextUtils.isEmpty(item.getLabelString()));

            }
        });
        itemAdapter.addItemViewDelegate(new ItemViewDelegate<IndexBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_nymph_small;
            }

            @Override
            public boolean isForViewType(IndexBean item, int position) {
                // With the literal first, a null status picks this layout.
                return !"空闲".equals(item.getStatus());
            }

            @Override
            public void convert(ViewHolder holder, IndexBean item, int position) {
                holder.setText(R.id.tv_nymph_small_name, item.getNickname());
                holder.setText(R.id.tv_nymph_small_city, item.getLocality_province() + " " + item.getLocality_city());
                holder.setText(R.id.tv_nymph_small_rate, item.getRate());
                holder.setText(R.id.tv_nymph_small_intro, item.getIntroduce());
                holder.setText(R.id.tv_nymph_small_status, item.getStatus());
                // Status 在聊 and 勿扰 each get their own badge background; any other status leaves
                // the badge background unchanged.
                if ("在聊".equals(item.getStatus())) {
                    holder.setBackgroundRes(R.id.tv_nymph_small_status, R.drawable.bg_index_compere_status_busy);
                } else if ("勿扰".equals(item.getStatus())) {
                    holder.setBackgroundRes(R.id.tv_nymph_small_status, R.drawable.bg_index_compere_status_disturb);
                }
                GlideApp.with(mContext).load(item.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into((CornerImageView) holder.getView(R.id.civ_nymph_avatar_small));
                holder.setOnClickListener(R.id.civ_nymph_avatar_small, v -> UserDetailActivity.startById(mContext, item.getUser_id()));
                ((LinearLayout) holder.getView(R.id.ll_nymph_small_label)).removeAllViews();
                if (!TextUtils.isEmpty(item.getLabelString())) {
                    // Same label building as the first layout, but with text colour #aac8ff on
                    // bg_label_active.
                    Observable.fromIterable(item.getUserLabel()).subscribe(label -> {
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, DensityUtil.dp2px(4), 0);
                        tv.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(4), DensityUtil.dp2px(8), DensityUtil.dp2px(4));
                        tv.setText(label);
                        tv.setTextSize(10);
                        tv.setLayoutParams(layoutParams);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(Color.parseColor("#aac8ff"));
                        tv.setBackgroundResource(R.drawable.bg_label_active);
                        ((LinearLayout) holder.getView(R.id.ll_nymph_small_label)).addView(tv);
                    });
                }
                holder.setVisible(R.id.ll_nymph_small_label, !TextUtils.isEmpty(item.getLabelString()));
            }
        });
        headerFooterAdapter = new HeaderAndFooterWrapper(itemAdapter);
        itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Subtracts the header count from the reported position before indexing items,
                // which hold no header.
                UserDetailActivity.startById(mContext, items.get(position - headerFooterAdapter.getHeadersCount()).getUser_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because the layout manager set below is a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = recyclerView.getAdapter().getItemCount();
                // Fires near the end of the list while scrolling down. loadingMore is set even
                // when nothing is requested, and only a refresh or load-more response or an error
                // clears it.
                if (lastVisibleItem >= itemCount - headerFooterAdapter.getHeadersCount() - 1 && !loadingMore && dy > 0) {
                    loadingMore = true;
                    if (hasMorePages) {
                        mPresenter.loadMore("4", null, null);
                        hasMorePages = false;
                    }
                }
            }
        });

		refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorRefresh));
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setAdapter(headerFooterAdapter);
		// A pull reloads the first page directly; hasMorePages and loadingMore keep their old
		// values until the answer arrives.
		refreshLayout.setOnRefreshListener(() -> mPresenter.loadData("4", null, null));

    }

    @Override
    public void showLabels(List<LabelBean.DataBean> list) {

    }

    @Override
    public void showError(String error) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A failed page may be asked for again.
        loadingMore = false;
        hasMorePages = true;
        ToastUtil.shortShow(error);
    }

    @Override
    public void showRefreshedItems(List<IndexBean> list) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A page of exactly PAGE_NUM rows keeps paging open; an empty or shorter page closes it.
        if (!list.isEmpty() && list.size() == IndexListPresenter.PAGE_NUM) {
            hasMorePages = true;
        } else {
            hasMorePages = false;
        }
        loadingMore = false;
        // The whole list is replaced, but header views stay because they live in the wrapper.
        items.clear();
        items.addAll(list);
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreItems(List<IndexBean> list) {
        loadingMore = false;
        if (!list.isEmpty() && list.size() == IndexListPresenter.PAGE_NUM) {
            hasMorePages = true;
        } else {
            hasMorePages = false;
        }
        // New rows go after the existing ones, and the notify goes through the wrapper the
        // RecyclerView holds.
        items.addAll(list);
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the result is RESULT_OK or the request code is 10001, and only while the
        // preference isCompere is false; it fetches the user info for accid remotely and then
        // opens the chat screen for it.
        if ((resultCode == Activity.RESULT_OK || requestCode == 10001) && !Preferences.getBoolean("isCompere")) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(accid, null);
            // 开启云信聊天页面
            MessageActivity.start(mContext, accid, new DefalutP2PSessionCustomization(), null);
        }
    }
}
