package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;

import java.util.List;

public interface RankContract {

    interface View extends BaseView {

        void showMessage(String message);

        void setRankList(List<RankBean> list);

        void handleCheckIm(CheckImBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        /** type "1" the charm ranking, "2" the goddess ranking. */
        void getRankList(String type);

        /** Whether a video call with this user may start (billing/faceTimeIs). */
        void checkIm(String userId);
    }
}
