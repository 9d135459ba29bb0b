package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;

import java.util.List;
import java.util.Map;

/**
 * First load and load-more are separate calls, each with its own show callback on the View.
 */
public interface BlacklistContract {

    interface View extends BaseView {

        void showBlacklist(List<RelationListBean> list);

        void showMoreBlacklist(List<RelationListBean> list);

        /**
         * The replies to cancelShield and doFollow, with the user id the request named.
         */
        void cancelSuccess(BaseBean baseBean, String userId);

        void followSuccess(BaseBean baseBean, String userId);

        void remove();

        void back();
    }

    interface Presenter extends BasePresenter<View> {

        void getBlacklistData();

        void getMoreBlacklistData();

        /**
         * Takes the request's Subscriber header and its body.
         */
        void cancelShield(String header, Map<String, String> params);

        void doFollow(String header, Map<String, String> params);
    }
}
