package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;

import java.util.List;
import java.util.Map;

public interface IndexContract {

    interface View extends BaseView {
        void showContent(List<IndexBannerBean> list);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * Banner query values travel as a string map; nothing here fixes which keys are required.
         */
        void getBannerData(Map<String, String> params);
    }
}
