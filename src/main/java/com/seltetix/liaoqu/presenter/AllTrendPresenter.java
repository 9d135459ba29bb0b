/*
 * Loads the moments list a page at a time and sends likes, deletes and the publish check, each
 * built as a TrendRequest and passed with its header to send. The list keeps one page counter:
 * loadTrends resets it and loadMoreTrends reads it.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.trend.TrendRequest;
import com.seltetix.liaoqu.presenter.contract.AllTrendContract;
import com.seltetix.liaoqu.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 动态列表：全部、关注的人、某人的动态，点赞、删除和发布资格
 */
public class AllTrendPresenter extends TrendBasePresenter<AllTrendContract.TrendListView> implements AllTrendContract.Presenter {
    /** Last page loaded, counted from 1; a failed next page is asked for again. */
    private int current;

    @Inject
    public AllTrendPresenter(RetrofitHelper retrofitHelper) {
        super(retrofitHelper);
    }

    @Override
    public void loadTrends(String userId, String num) {
        current = 1;
        fetch(userId, num, false);
    }

    @Override
    public void loadMoreTrends(String userId, String num) {
        fetch(userId, num, true);
    }

    private void fetch(String userId, String num, final boolean more) {
        // Example: after loadTrends, current is 1 and page "1" is sent; loadMoreTrends then sends
        // "2" and sets current to 2 only once that page arrives. A null userId is dropped from the
        // parameters by TrendRequest.
        TrendRequest request = new TrendRequest("userId", userId, "page", String.valueOf(more ? current + 1 : current), "num", num);
        send(mRetrofitHelper.getTrendList(header(request), request.getBody()).compose(RxUtil.<List<TrendBean>>handleHttpResult()),
                list -> {
                    if (more) {
                        current++;
                        mView.appendTrends(list);
                    } else {
                        mView.showTrends(list);
                    }
                });
    }

    @Override
    public void likeTrend(String trendId) {
        TrendRequest request = new TrendRequest("trendId", trendId);
        // The answer reaches onLikeResult as received, with no handleHttpResult step, and the same
        // holds for delete and the publish check.
        send(mRetrofitHelper.likeTrend(header(request), request.getBody()), bean -> mView.onLikeResult(bean));
    }

    @Override
    public void delete(String trendId) {
        TrendRequest request = new TrendRequest("trendId", trendId);
        send(mRetrofitHelper.deleteTrend(header(request), request.getBody()), bean -> mView.onDeleteResult(bean));
    }

    @Override
    public void checkPublishPermission() {
        TrendRequest request = new TrendRequest();
        // An empty TrendRequest carries only the BaseRequest parameters.
        send(mRetrofitHelper.checkPublish(header(request), request.getBody()), bean -> mView.onPublishCheckResult(bean));
    }
}
