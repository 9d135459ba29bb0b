package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.funds.AccountBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;

/**
 * Rewarding a moment with a gift: the balance, then the award (data of the reply: the author's IM
 * account).
 */
public interface AwardContract {

    interface AwardView extends BaseView {

        void showToast(String message);

        void showBalance(AccountBean bean);

        void onSendGiftResult(BaseBean bean);
    }

    interface Presenter extends BasePresenter<AwardView> {

        void getBalance();

        /** giftId "1" to "6". */
        void awardTrend(String trendId, String giftId);
    }
}
