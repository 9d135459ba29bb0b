/*
 * Fetches the account balance and sends a gift to a moment, each request passed with its header to
 * send.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.bean.funds.AccountBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.trend.TrendRequest;
import com.seltetix.liaoqu.presenter.contract.AwardContract;
import com.seltetix.liaoqu.utils.RxUtil;

import javax.inject.Inject;

/**
 * 打赏动态：余额，送礼物
 */
public class AwardPresenter extends TrendBasePresenter<AwardContract.AwardView> implements AwardContract.Presenter {

    @Inject
    public AwardPresenter(RetrofitHelper retrofitHelper) {
        super(retrofitHelper);
    }

    @Override
    public void getBalance() {
        BaseRequest request = new BaseRequest();
        // handleHttpResult unwraps the AccountBean, so showBalance gets the data alone.
        send(mRetrofitHelper.getUserAccount(header(request), request.getBody()).compose(RxUtil.<AccountBean>handleHttpResult()),
                account -> mView.showBalance(account));
    }

    @Override
    public void awardTrend(String trendId, String giftId) {
        // A null trendId or giftId is left out of the parameters rather than sent empty.
        TrendRequest request = new TrendRequest("trendId", trendId, "giftId", giftId);
        // This answer is not unwrapped; onSendGiftResult gets the bean as received.
        send(mRetrofitHelper.awardTrend(header(request), request.getBody()), bean -> mView.onSendGiftResult(bean));
    }
}
