package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;

import java.util.List;
import java.util.Map;

public interface FollowContract {

    interface View extends BaseView {

        void showContent(List<RelationListBean> list);

        void showMoreContent(List<RelationListBean> list);

        /**
         * The reply to remove or shield, with the user id the request named.
         */
        void cancelFollowSuccess(BaseBean baseBean, String userId);

        void startStaff(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getFollowData();

        void getMoreFollowData();

        /**
         * add, remove and shield all take the request's Subscriber header and its body.
         */
        void add(String header, Map<String, String> params);

        void remove(String header, Map<String, String> params);

        void shield(String header, Map<String, String> params);

        /**
         * Same no-argument staff lookup as ContactContract, answered through startStaff.
         */
        void getStaffBindId();
    }
}
