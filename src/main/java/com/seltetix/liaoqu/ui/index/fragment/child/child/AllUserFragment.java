/*
 * Shows all users as a single-column list of type "2" from ActiveCompPresenter, with no banner.
 * Setup in initEventAndData requests page one; pull-to-refresh reloads it, and a downward scroll
 * at the bottom requests the next page. Results come back through showData, which replaces the
 * rows, showMore, which appends them, and showError. The loading and hasMore flags tie the scroll
 * listener to those callbacks. The plain adapter is set on the RecyclerView directly, so adapter
 * positions equal indexes into items.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.presenter.ActiveCompPresenter;
import com.seltetix.liaoqu.presenter.IndexListPresenter;
import com.seltetix.liaoqu.presenter.contract.index.ActiveView;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllUserFragment extends BaseFragment<ActiveCompPresenter> implements ActiveView {

    @BindView(R.id.srl_base) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_swipe_base) RecyclerView recyclerView;
    private CommonAdapter<IndexBean> adapter;
    /**
     * Backing list for the adapter, changed in place so the adapter keeps the same reference.
     */
    private List<IndexBean> items;
    /**
     * loading blocks repeated requests from the scroll listener. hasMore records whether the last
     * page was full or the last request failed.
     */
    private boolean loading = false,hasMore = true;

    public static AllUserFragment newInstance(){
        Bundle args = new Bundle();
        AllUserFragment fragment = new AllUserFragment();
        fragment.setArguments(args);
        return fragment;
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
    protected void initData() {

    }

    @Override
    protected void initEventAndData() {
        items = new ArrayList<>();
        adapter = new AllUserAdapter(this,mContext,R.layout.item_all_user,items);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes items directly because no header wrapper sits in front of the
                // adapter.
                UserDetailActivity.startById(mContext,items.get(position).getUser_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        // A LinearLayoutManager, which the cast in onScrolled relies on.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerView.setBackgroundColor(Color.parseColor("#f2f4fc"));
        // Pull-to-refresh reloads page one of type "2"; showData or showError stops the spinner.
        refreshLayout.setOnRefreshListener(() -> mPresenter.loadList("2",null,null));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With no header, adapter.getItemCount() and lastVisibleItem count the same rows.
                // With 10 rows, the check passes once position 9 is visible.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires only while scrolling down with the last item in view. loading is set even
                // without further pages and is cleared only by showData, showMore or showError.
                if (lastVisibleItem>=adapter.getItemCount()-1 && !loading){
                    if (dy>0){
                        loading = true;
                        if (hasMore){
                            mPresenter.loadMore("2",null,null);
                            // Cleared when the request goes out. The reply's showMore recomputes
                            // it, and showError sets it true.
                            hasMore = false;
                        }
                    }
                }
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        // Set directly, so notifications go to adapter itself.
        recyclerView.setAdapter(adapter);
        //初始化加载
        mPresenter.loadList("2",null,null);
    }

    /**
     * Banner data is ignored because this list has no header.
     */
    @Override
    public void showBanner(List<IndexBannerBean> topData) {

    }

    @Override
    public void showData(List<IndexBean> indexBean) {
        // Clears the old rows first, so a refresh replaces them.
        items.clear();
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // A full page of PAGE_NUM entries keeps paging on. Anything shorter, including an empty
        // page, ends it.
        if (indexBean.isEmpty() || indexBean.size()!=IndexListPresenter.PAGE_NUM) {
            hasMore = false;
        }else {
            hasMore = true;
        }
        loading = false;
        items.addAll(indexBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the next page after the existing rows; the refresh spinner is not touched here.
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
        adapter.notifyDataSetChanged();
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
