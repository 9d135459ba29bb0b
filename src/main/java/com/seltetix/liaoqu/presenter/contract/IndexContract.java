package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;

import java.util.List;
import java.util.Map;

public interface IndexContract {

    interface View extends BaseView {
        void showContent(List<IndexBannerBean> list);
    }

    /**
     * The user and compere home pages (IndexUserFragment, IndexCompereFragment): they show no
     * banner of their own, and the user's page gets the label groups of its filter drawer.
     */
    interface IndexView extends View {
        void setUserVisible(boolean isVisibleToUser);

        void showLabels(List<LabelBean> list);

        default void unselectTag(int first, int second) {
        }

        @Override
        default void showContent(List<IndexBannerBean> list) {
        }
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * Banner query values travel as a string map; nothing here fixes which keys are required.
         */
        void getBannerData(Map<String, String> params);
    }
}
