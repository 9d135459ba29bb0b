/*
 * Shows a vertical, pull-to-refresh list of RelationListBean rows that it gets from FansPresenter.
 * The first load and every pull-to-refresh call getFans, and the result comes back in showFans,
 * which replaces the rows. Scrolling down to the last row calls getMoreFans, and that page comes
 * back in appendFans. The beans list is shared with FansAdapter, so each callback edits it in
 * place and then notifies the adapter. The loadingMore and hasMore flags decide when a paging
 * request may be sent.
 */
package com.seltetix.liaoqu.ui.relation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.DividerDecoration;
import com.seltetix.liaoqu.presenter.FansPresenter;
import com.seltetix.liaoqu.presenter.contract.FansContract;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.ui.relation.adapter.FansAdapter;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansActivity extends BaseActivity<FansPresenter> implements FansContract.FansView{

    @BindView(R.id.iv_fans_back)
    ImageView back;
    @BindView(R.id.rv_swipe_base)
    RecyclerView fansRecyclerView;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout refreshLayout;
    private FansAdapter fansAdapter;
    private List<RelationListBean> beans;
    private LinearLayoutManager layoutManager;
    /**
     * True from the moment a downward scroll reaches the bottom until the next showFans or
     * appendFans call; while it is true, scrolling sends no request.
     */
    private boolean loadingMore = false;
    /**
     * Set only from the size of the last page received, where exactly 20 rows means another page
     * may exist; cleared as soon as a paging request is sent.
     */
    private boolean hasMore = false;
    @Override
    protected int getLayout() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.shortShow(message);
    }

    @Override
    public void showError(String msg) {
        // Stops the refresh spinner so a failed refresh does not leave it turning; loadingMore is
        // not reset here.
        refreshLayout.setRefreshing(false);
        showMessage(msg);
    }

    @Override
    public void showFans(List<RelationListBean> list) {
        loadingMore=false;
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // Example: a page of 20 rows sets hasMore, while 19 or 0 rows clear it, so paging stops
        // after the first short page.
        if (!list.isEmpty()&&list.size()==20){
            hasMore=true;
        }else {
            hasMore=false;
        }
        // The same list object the adapter holds is cleared and refilled rather than replaced, so
        // the adapter sees the new rows.
        beans.clear();
        beans.addAll(list);
        fansAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendFans(List<RelationListBean> list) {
        loadingMore=false;
        if (!list.isEmpty()&&list.size()==20){
            hasMore=true;
        }else {
            hasMore=false;
        }
        // New rows go after the existing ones, so earlier pages stay in place.
        beans.addAll(list);
        fansAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEventAndData() {
        back.setOnClickListener(v -> finish());
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference.
        beans = new ArrayList<>();
        fansAdapter = new FansAdapter(mContext,beans);
        fansRecyclerView.addItemDecoration(new DividerDecoration(mContext, DividerDecoration.HORIZONTAL));
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fansRecyclerView.setLayoutManager(layoutManager);
        fansRecyclerView.setAdapter(fansAdapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        refreshLayout.setOnRefreshListener(() -> mPresenter.getFans());
        fansRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = layoutManager.findLastVisibleItemPosition();
                // Fires only on a downward scroll (dy > 0) while the last row is visible.
                // loadingMore is set even when hasMore is false, so later bottom scrolls do
                // nothing until a page arrives through showFans or appendFans.
                if (position>=(fansAdapter.getItemCount()-1)&&!loadingMore&&dy>0){
                    loadingMore=true;
                    if (hasMore){
                        mPresenter.getMoreFans();
                        // Cleared right after the request so repeated scroll events cannot send a
                        // second request before appendFans sets it again.
                        hasMore=false;
                    }
                }
            }
        });
        // Initial load; the result arrives in showFans.
        mPresenter.getFans();
    }
}
