package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.funds.WithdrawBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;

import java.util.Map;

public interface WithdrawContract {

    interface View extends BaseView {
        void smsSuccess(BaseBean baseBean);

        void submitWithdraw(BaseBean baseBean);

        /**
         * Shares its name with the presenter's initWithdraw; this one takes the bean, that one the
         * withdraw type.
         */
        void initWithdraw(WithdrawBean withdrawBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Passed as a string, so leading zeros and a plus sign are kept.
         */
        void getVerCode(String telephone);

        void doWithdraw(String header, Map<String, String> params);

        void initWithdraw(String type);
    }
}
