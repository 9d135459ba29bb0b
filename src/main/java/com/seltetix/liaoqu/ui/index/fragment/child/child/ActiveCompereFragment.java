/*
 * Lists items for one index page with swipe-to-refresh and paging, filtered by at most one label
 * at a time. Tags appear in a TagFlowLayout, and a label can also be picked in the drawer and
 * arrive through RxBus as a FilterEvent. Either choice sets filterType to "5" and selectedLabel,
 * and the parent IndexUserFragment is told so its drawer marks the same code. A label coded LXT001
 * needs a location first, so the app-wide LocationClient is started and its listener sends the
 * request. Views and lists are made in initEventAndData; the first request, the filter
 * subscription and label loading start in onLazyInitView. showList, showMoreList and showError end
 * a pending load.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.jakewharton.rxbinding2.view.RxView;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.event.FilterEvent;
import com.seltetix.liaoqu.presenter.ActiveCompPresenter;
import com.seltetix.liaoqu.presenter.IndexListPresenter;
import com.seltetix.liaoqu.presenter.contract.index.ActiveView;
import com.seltetix.liaoqu.ui.index.adapter.ActiveCompereAdapter;
import com.seltetix.liaoqu.ui.index.fragment.child.IndexUserFragment;
import com.seltetix.liaoqu.ui.main.location.MyLocationListener;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ActiveCompereFragment extends BaseFragment<ActiveCompPresenter> implements ActiveView {

    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;
    @BindView(R.id.base_empty)
    LinearLayout emptyView;
    @BindView(R.id.tv_filter)
    TextView filterView;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tfl_active_filter)
    TagFlowLayout mFlowLayout;

    private ActiveCompereAdapter adapter;

    private List<IndexBean> items;

    /**
     * Taken from App in onStart; onDestroy unregisters through it, so it relies on onStart having
     * run.
     */
    LocationClient locationClient;

    private Subscription filterSubscription;

    /**
     * Set when the last reply held a full page or a request failed; it allows one loadMore.
     */
    boolean hasMore = false;

    /**
     * Set when the list end is reached and cleared only by showList, showMoreList or showError, so
     * scrolling at the end does nothing until a reply arrives.
     */
    private boolean loading = false;

    /**
     * Holds the tags shown in the flow layout, which its TagAdapter reads by position. showLabels
     * appends to it, and a drawer pick may replace index 4.
     */
    List<LabelBean.DataBean> labels;

    /**
     * Holds the label sent with each request that is not given one explicitly. A tag tap or a
     * FilterEvent sets it.
     */
    LabelBean.DataBean selectedLabel = null;

    /**
     * Holds "2" while no tag is selected and "5" while one is; it is sent with every request.
     */
    String filterType = "2";

    /**
     * Holds province and city joined by "-", set by the location listener. Until the listener
     * runs, requests carry null.
     */
    String location = null;

    /**
     * Each location result stores the place and then requests the first page with the current
     * filter and label. Starting the client is therefore how an LXT001 request gets made.
     */
    private BDLocationListener locationListener = new MyLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation result) {
            // A result without a city still lets the request go: a toast is shown and a fixed
            // string in the same form is stored.
            if (result.getCity() != null) {
                location = result.getProvince() + "-" + result.getCity();
            } else {
                ToastUtil.shortShow("获取定位信息失败");
                location = "银河系-火星";
            }
            mPresenter.requestList(filterType, selectedLabel, location);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        locationClient = App.getInstance().locationClient;
        // Registers on every start; the listener is removed only in onDestroy.
        locationClient.registerLocationListener(locationListener);
    }

    @Override
    public void onDestroy() {
        // Only this page's listener goes; the app-wide client keeps running for the other screens.
        locationClient.unRegisterLocationListener(locationListener);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The lazy start may not have run, so there may be no subscription.
        if (filterSubscription != null) {
            filterSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public static ActiveCompereFragment newInstance() {
        Bundle args = new Bundle();
        ActiveCompereFragment fragment = new ActiveCompereFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData(){
        mPresenter.requestList(filterType, selectedLabel, location);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_compere;
    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (getView() != null) {
            getView().setBackgroundColor(Color.parseColor("#f2f4fc"));
        }
        items = new ArrayList<>();
        adapter = new ActiveCompereAdapter(mContext, items);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorRefresh));
        // A pull asks again for the first page. hasMore is set while the reply is awaited, and
        // showList then sets it from the page size.
        swipeRefresh.setOnRefreshListener(() -> {
            mPresenter.requestList(filterType, selectedLabel, location);
            hasMore = true;
        });
        recyclerView.setBackgroundColor(Color.parseColor("#f2f4fc"));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires at the end of the list only on a downward scroll with no load pending.
                // Example: with 10 items, last visible index 9 meets 10 - 1, so loading is set.
                // loadMore is sent only if hasMore, which is then cleared, so each reply allows at
                // most one more page.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1 && !loading && dy > 0) {
                    loading = true;
                    if (hasMore) {
                        mPresenter.loadMore(filterType, selectedLabel, location);
                        hasMore = false;
                    }
                }
            }
        });
        labels = new ArrayList<>();
        // Each tag view shows its label name. Selecting a tag turns its text blue and records it
        // as selectedLabel; unselecting turns it grey. Both tell the parent to mark or unmark the
        // same code in the drawer.
        mFlowLayout.setAdapter(new TagAdapter<LabelBean.DataBean>(labels){

            @Override
            public View getView(FlowLayout parent, int position, LabelBean.DataBean label) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.label_filter, parent, false);
                tv.setText(label.getLabelName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView)view).setTextColor(Color.parseColor("#22AAFF"));

                selectedLabel = labels.get(position);
                ((IndexUserFragment)getParentFragment()).selectLabel(selectedLabel);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView)view).setTextColor(Color.parseColor("#555555"));
                ((IndexUserFragment)getParentFragment()).deselectLabel(labels.get(position));
            }
        });

        // Receives the set of selected positions after each tap. An empty set means no filter:
        // type "2" and a null label. Otherwise only the first position the set yields is used.
        mFlowLayout.setOnSelectListener(selectPosSet -> {
            if (selectPosSet.size() == 0) {
                filterType = "2";
                mPresenter.requestList(filterType, null, location);
            } else {
                filterType = "5";
                // the LXT001 label needs the current location before requesting
                if (labels.get(selectPosSet.iterator().next()).getLabelCode().equals("LXT001")
                        && TextUtils.isEmpty(location)) {
                    // The request waits for the location listener, which sends it with
                    // selectedLabel.
                    locationClient.start();
                } else {
                    mPresenter.requestList(filterType, labels.get(selectPosSet.iterator().next()), location);
                }
                ((IndexUserFragment) getParentFragment()).selectLabel(labels.get(selectPosSet.iterator().next()));
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Shows the spinner for the first request, which always goes without a location.
        swipeRefresh.setRefreshing(true);
        mPresenter.requestList(filterType, selectedLabel, null);

        // Casts the parent, so this page must be a child of IndexUserFragment; the tag callbacks
        // and the filter subscription rely on the same cast.
        RxView.clicks(filterView).subscribe(o -> ((IndexUserFragment) getParentFragment()).openDrawer());

        // Drawer picks arrive here. A label code of "-1" clears the filter; any other code is
        // selected in the flow layout, after being added to it if it is not shown.
        filterSubscription = RxBus.getDefault().toObservable(FilterEvent.class)
                .subscribe(event -> {
                    selectedLabel = event.data;
                    ((IndexUserFragment) getParentFragment()).closeDrawer();
                    if (!selectedLabel.getLabelCode().equals("-1")) {
                        filterType = "5";
                        ArrayList<String> codes = new ArrayList<>();
                        // fromIterable runs synchronously here, so codes is complete when the
                        // completion block runs, still inside this event.
                        Observable.fromIterable(labels).subscribe(label -> codes.add(label.getLabelCode()), throwable -> {}, () -> {
                            if (codes.contains(selectedLabel.getLabelCode())) {
                                mFlowLayout.getAdapter().setSelectedList(new int[]{codes.indexOf(selectedLabel.getLabelCode())});
                            } else {
                                // replace the fifth shown label with the one picked in the drawer,
                                // or take the next place while fewer are shown
                                int place = Math.min(4, labels.size());
                                // Example: with 6 tags shown, place is 4, the tag at 4 is removed
                                // and the pick takes its index, leaving 6. With 3 shown, place is
                                // 3, nothing is removed and the pick is appended.
                                if (place < labels.size()) {
                                    labels.remove(place);
                                }
                                labels.add(place, selectedLabel);
                                // The list changed, so the tag views are rebuilt before the new
                                // index is selected.
                                mFlowLayout.getAdapter().notifyDataChanged();
                                mFlowLayout.getAdapter().setSelectedList(new int[]{place});
                            }
                            // Same location rule as a tag tap: while no location is known, the
                            // listener sends the request.
                            if (selectedLabel.getLabelCode().equals("LXT001") && TextUtils.isEmpty(location)) {
                                locationClient.start();
                            } else {
                                mPresenter.requestList(filterType, selectedLabel, location);
                            }
                        });
                    } else {
                        // An empty call clears every selected tag.
                        mFlowLayout.getAdapter().setSelectedList();
                        filterType = "2";
                        mPresenter.requestList(filterType, null, location);
                    }
                });

        // Label loading starts only after the filter subscription is in place.
        mPresenter.loadLabels();
    }

    @Override
    public void showLabels(List<LabelBean.DataBean> list) {
        // Appends, so a second reply repeats tags; notifyDataChanged rebuilds the tag views.
        labels.addAll(list);
        mFlowLayout.getAdapter().notifyDataChanged();
    }

    @Override
    public void showError(String msg) {
        // Only the refresh spinner is stopped; a failed request leaves the current items in place.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // A failed page may be asked for again.
        loading = false;
        // This also runs when a first-page request fails, so the next scroll to the end sends
        // loadMore even if nothing new was shown.
        hasMore = true;
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showList(List<IndexBean> list) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Replaces the items. An empty reply hides the list and shows the empty view instead.
        items.clear();
        if (list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            items.addAll(list);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new first page starts from the top.
            recyclerView.scrollToPosition(0);
        }
        adapter.notifyDataSetChanged();
        loading = false;
        // Only a full page suggests that another may follow. Example: a reply of PAGE_NUM items
        // sets hasMore, while one item fewer means the end was reached.
        if (!list.isEmpty() && list.size() == IndexListPresenter.PAGE_NUM) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    @Override
    public void showMoreList(List<IndexBean> list) {
        // Appends after the current items and leaves the spinner and empty view untouched; the
        // same full-page rule decides hasMore.
        loading = false;
        items.addAll(list);
        adapter.notifyDataSetChanged();
        if (!list.isEmpty() && list.size() == IndexListPresenter.PAGE_NUM) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    @Override
    public void showBanners(List<IndexBannerBean> list) {

    }
}
