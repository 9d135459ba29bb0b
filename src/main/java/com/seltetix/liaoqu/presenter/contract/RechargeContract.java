/*
 * Declares the recharge screen. The Presenter fetches recharge types for a system id and the money
 * options, then submits a recharge with a header and a string map. The View's callbacks take a
 * RechargeTypeBean, a list of RechargeMoneyBean and a RechargeBean, and back takes no arguments.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.funds.RechargeBean;
import com.seltetix.liaoqu.model.bean.funds.RechargeMoneyBean;
import com.seltetix.liaoqu.model.bean.main.RechargeTypeBean;

import java.util.List;
import java.util.Map;

public interface RechargeContract {

    interface View extends BaseView {
        void saveRechargeType(RechargeTypeBean rechargeTypeBean);

        void back();

        void saveRechargeMoney(List<RechargeMoneyBean> rechargeMoneyBeanList);

        void doRecharge(RechargeBean rechargeBean);
    }

    interface Presenter extends BasePresenter<View> {

        void fetchRechargeType(String systemId);

        void fetchRechargeMoney();

        /**
         * All recharge details beyond the header travel in the string map; the contract fixes no key
         * names.
         */
        void submitRechargeInfo(String header, Map<String, String> params);
    }
}
