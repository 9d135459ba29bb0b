package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.TrendBean;

import java.util.List;

/**
 * Moments feeds: all ("" as user id), the followed users' ("-1") or one user's, in pages; like,
 * delete and the publish check.
 */
public interface AllTrendContract {

    interface TrendListView extends BaseView {

        void showTrends(List<TrendBean> list);

        void appendTrends(List<TrendBean> list);

        void onLikeResult(BaseBean result);

        void onDeleteResult(BaseBean result);

        void onPublishCheckResult(BaseBean result);
    }

    interface Presenter extends BasePresenter<TrendListView> {

        /** The first page of num moments; answered through showTrends. */
        void loadTrends(String userId, String num);

        /** The next page; answered through appendTrends. */
        void loadMoreTrends(String userId, String num);

        /** Likes the moment, or takes the like back. */
        void likeTrend(String trendId);

        void delete(String trendId);

        /** Whether this user may publish (comperes only). */
        void checkPublishPermission();
    }
}
