/*
 * Serves the list, banners and quick labels of the user and compere home pages by reusing
 * IndexListPresenter and IndexPresenter, each attached in the constructor to an inner view that
 * forwards its answers here. The public methods first store an Action1 in showFirst, showNext or
 * showBanners and then start the request, and the inner view calls whichever Action1 was stored
 * last. Errors from both inner presenters go to this presenter's own view, and detachView detaches
 * the inner presenters too.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.presenter.contract.IndexContract;
import com.seltetix.liaoqu.presenter.contract.IndexListContract;
import com.seltetix.liaoqu.presenter.contract.index.ActiveView;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The lists of the user and compere home pages. A list (home/index, paged) and the banners
 * (home/slideList) are asked for as on IndexFragment, so they run through an IndexListPresenter and an
 * IndexPresenter whose answers go to the page's own callbacks; only the quick labels are asked
 * here.
 */
public class ActiveCompPresenter extends RxPresenter<ActiveView> {
    private RetrofitHelper mRetrofitHelper;
    private final IndexListPresenter lists;
    private final IndexPresenter banners;
    /**
     * Where the first page and the next pages of the list asked for last go, and the banners.
     */
    private Action1<List<IndexBean>> showFirst;
    private Action1<List<IndexBean>> showNext;
    private Action1<List<IndexBannerBean>> showBanners;

    @Inject
    public ActiveCompPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
        lists = new IndexListPresenter(retrofitHelper);
        lists.attachView(new IndexListContract.View() {
            @Override
            public void showContent(List<IndexBean> list) {
                // showFirst is read when the answer arrives, not when the request starts, so the
                // callback set by the most recent first-page call receives it.
                showFirst.call(list);
            }

            @Override
            public void showMoreContent(List<IndexBean> list) {
                showNext.call(list);
            }

            // updateData is left empty; no page callback is tied to it.
            @Override
            public void updateData() {
            }

            @Override
            public void showError(String msg) {
                // mView here is this presenter's view, so errors from the inner presenters end at
                // the page's own showError.
                mView.showError(msg);
            }
        });
        banners = new IndexPresenter(retrofitHelper);
        banners.attachView(new IndexContract.View() {
            @Override
            public void showContent(List<IndexBannerBean> list) {
                showBanners.call(list);
            }

            @Override
            public void showError(String msg) {
                mView.showError(msg);
            }
        });
    }

    /**
     * ActiveCompereFragment: type "2", or "5" with a label (LXT001 with a "province-city"
     * location).
     */
    public void requestList(String type, LabelBean.DataBean label, String location) {
        // requestList, loadList and loadData send the same request and differ only in the pair of
        // view methods that get the first page and the later pages.
        firstPage(type, label, location, mView::showList, mView::showMoreList);
    }

    public void loadList(String type, LabelBean.DataBean label, String location) {
        firstPage(type, label, location, mView::showData, mView::showMore);
    }

    public void loadData(String type, LabelBean.DataBean label, String location) {
        firstPage(type, label, location, mView::showRefreshedItems, mView::showMoreItems);
    }

    public void loadMore(String type, LabelBean.DataBean label, String location) {
        // loadMore leaves showNext as it is, so its pages go to the method chosen by the last
        // requestList, loadList or loadData call; a null label sends a null label code.
        lists.getMoreIndexData(type, label == null ? null : label.getLabelCode(), location);
    }

    private void firstPage(String type, LabelBean.DataBean label, String location,
                           Action1<List<IndexBean>> first, Action1<List<IndexBean>> next) {
        // Both callbacks are stored before the request starts so they are in place when the answer
        // comes back.
        showFirst = first;
        showNext = next;
        lists.getIndexData(type, label == null ? null : label.getLabelCode(), location);
    }

    public void start() {
        // start and loadBanners ask for the same banners; start shows them with showBanner,
        // loadBanners with showBanners.
        banners(mView::showBanner);
    }

    public void loadBanners() {
        banners(mView::showBanners);
    }

    private void banners(Action1<List<IndexBannerBean>> show) {
        showBanners = show;
        banners.getBannerData(new BaseRequest().getBody());
    }

    /**
     * The quick labels of ActiveCompereFragment's filter row.
     */
    public void loadLabels() {
        // The quick labels are the one request subscribed here directly; handleHttpResult unwraps
        // the list before showLabels gets it.
        addSubscrebe(mRetrofitHelper.fetchQuickLabels(new BaseRequest().getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<LabelBean.DataBean>>(mView) {
                    @Override
                    public void onNext(List<LabelBean.DataBean> labels) {
                        mView.showLabels(labels);
                    }
                }));
    }

    @Override
    public void detachView() {
        // The inner presenters were attached in the constructor, so they are detached here before
        // this presenter's own view is.
        lists.detachView();
        banners.detachView();
        super.detachView();
    }
}
