/*
 * Shows a pull-to-refresh list of RelationListBean users, driven by FollowPresenter through the
 * FollowContract.View callbacks. initEventAndData builds the adapter over mData and wires swipe
 * actions, item clicks, refresh and scroll paging, then asks for the first page. showContent
 * replaces the rows, showMoreContent appends a page and cancelFollowSuccess removes one row. mData
 * is the same list object FollowAdapter reads, so every change to it is followed by an adapter
 * notify call. The add label opens SearchActivity, and the staff row asks the presenter for an id,
 * which startStaff uses to open a chat.
 */
package com.seltetix.liaoqu.ui.relation.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.DividerDecoration;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.relation.RelationRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.FollowPresenter;
import com.seltetix.liaoqu.presenter.contract.FollowContract;
import com.seltetix.liaoqu.ui.relation.adapter.FollowAdapter;
import com.seltetix.liaoqu.ui.system.activity.SearchActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.netease.nim.uikit.NimUIKit;

import java.util.ArrayList;
import java.util.List;

//关注页面
public class FollowFragment extends BaseFragment<FollowPresenter> implements FollowContract.View{

    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_follow_count)
    TextView pageName;
    @BindView(R.id.tv_follow_add)
    TextView btnAdd;
    @BindView(R.id.ll_follow_staff)
    LinearLayout staffLayout;

    /**
     * Kept as a field so the scroll listener can ask for the last visible position.
     */
    private LinearLayoutManager layoutManager;
    private FollowAdapter mFollowAdapter;
    /**
     * Blocks further next-page requests from the scroll listener until showMoreContent or
     * showError resets it.
     */
    private boolean isLoadingMore = false;
    /**
     * Handed to FollowAdapter as its backing list, so it is only cleared and refilled, never
     * replaced.
     */
    private List<RelationListBean> mData;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_follow;
    }

    @Override
    protected void initInject(){
        // Injects this fragment's dependencies, including the FollowPresenter used as mPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void showError(String msg){
        // Clearing the flag lets the next scroll to the end retry a failed page request, and
        // stopping the spinner keeps a failed refresh from spinning on.
        isLoadingMore = false;
        if(refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        ToastUtil.shortShow(msg);
    }
    @Override
    public void startStaff(BaseBean bean) {
        // An empty data string means no staff id came back, so a toast is shown instead of opening
        // a NimUIKit P2P session.
        if(!TextUtils.isEmpty(bean.getData()))
        NimUIKit.startP2PSession(mContext,bean.getData());
        else
            ToastUtil.shortShow("当前没有客服在线");
    }

    @Override
    public void cancelFollowSuccess(BaseBean bean, String userId){
        // Only code 200 removes the row of that user, wherever it is now. mData is the adapter's
        // own list, so it must shrink before notifyItemRemoved for the counts to match.
        if(200 == bean.getCode()){
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getUser_id().equals(userId)) {
                    mData.remove(i);
                    mFollowAdapter.notifyItemRemoved(i);
                }
            }
            ToastUtil.shortShow("操作成功");
        }
        else
            ToastUtil.shortShow(bean.getMsg());

    }
    @Override
    public void showContent(List<RelationListBean> data) {
        // The spinner is stopped only if it shows, because this callback also answers loads that
        // did not start from a pull.
        if(refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        // Refilled in place rather than reassigned, so the adapter keeps reading the same list.
        mData.clear();
        mData.addAll(data);
        mFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreContent(List<RelationListBean> data) {
        // The flag is reset only once the page has arrived, so scrolling on while a request is
        // pending sends no second request.
        isLoadingMore = false;
        mData.addAll(data);
        mFollowAdapter.notifyDataSetChanged();
    }

    @OnClick(value = {R.id.tv_follow_add, R.id.ll_follow_staff})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.tv_follow_add:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.ll_follow_staff:
                // Nothing opens here; the presenter replies through startStaff or showError.
                mPresenter.getStaffBindId();
                break;

            default:
        }
    }

    @Override
    protected void initEventAndData(){
        // The list must exist before the adapter is built around it.
        mData = new ArrayList<>();
        mFollowAdapter = new FollowAdapter(mContext, mData);
        recyclerView.addItemDecoration(new DividerDecoration(mContext, DividerDecoration.HORIZONTAL));
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mFollowAdapter.setOnSwipeListener(new FollowAdapter.OnSwipeListener() {
            @Override
            public void remove(int position) {
                // The position indexes mData directly; the request carries that row's user id and
                // a timestamp, which also goes into the header with the stored user id and token.
                RelationRequest request = new RelationRequest(mData.get(position).getUser_id());
                BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
                mPresenter.remove(header.getSubscriber(), request.getBody());
            }

            @Override
            public void shield(int position) {
                RelationRequest request = new RelationRequest(mData.get(position).getUser_id());
                BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
                // Same request and header as remove, sent to the presenter's shield call instead.
                mPresenter.shield(header.getSubscriber(), request.getBody());
            }
        });
        mFollowAdapter.setOnItemClickListener(new FollowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UserDetailActivity.startById(getActivity(),mData.get(position).getUser_id());
            }
        });
        recyclerView.setAdapter(mFollowAdapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the first page, and showContent or showError then stops the
                // spinner.
                mPresenter.getFollowData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows, a last visible index of 19 meets 19 >= 20 - 1, so a
                // downward scroll (dy > 0) there sends one page request; upward scrolls and
                // scrolls during a pending request send none.
                int visibleItem = layoutManager.findLastVisibleItemPosition();
                if(visibleItem >= mFollowAdapter.getItemCount() - 1 && !isLoadingMore && dy > 0){
                    isLoadingMore = true;
                    mPresenter.getMoreFollowData();
                }
            }
        });
        // The first page is requested only after the adapter and all listeners are in place.
        mPresenter.getFollowData();
    }
    @Override
    public void onSupportVisible(){
        super.onSupportVisible();
        // Every time the fragment becomes visible, the list reloads if the stored isLogged flag is
        // true; otherwise a toast is shown and the list is left as it is.
        if(Preferences.getBoolean("isLogged"))
            mPresenter.getFollowData();
        else
            ToastUtil.shortShow("denglu");
    }
}
