/*
 * The view and presenter of the share ranking. getRankList takes the number of entries, as
 * ShareRankPresenter passes it to its request, and is answered through showRankList.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;

import java.util.List;

public interface ShareRankContract {

    interface View extends BaseView {
        void showRankList(List<RankBean> rankBeans);

        void showImCheck(CheckImBean checkImBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getRankList(String num);
    }
}
