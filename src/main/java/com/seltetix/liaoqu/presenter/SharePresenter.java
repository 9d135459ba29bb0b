/*
 * Loads sharing data and a rule page address for the share view. getShareData forwards a header
 * string and body map built by the caller. getRuleUrl builds its own GetUrlRequest and sends only
 * its body, with no header. Both pipelines run rxSchedulerHelper and handleHttpResult before a
 * CommonSubscriber tied to mView, and each subscription is handed to addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.system.GetUrlRequest;
import com.seltetix.liaoqu.presenter.contract.ShareContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class SharePresenter extends RxPresenter<ShareContract.View> implements ShareContract.Presenter {

    /**
     * Assigned once in the constructor and used by both requests.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SharePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    /**
     * Builds nothing itself: the caller prepares the header and body, and the resulting ShareBean
     * goes to showContent.
     */
    @Override
    public void getShareData(String header, Map<String, String> body) {
        Subscription subscription = mRetrofitHelper.getShareData(header, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<ShareBean>(mView) {
                    @Override
                    public void onNext(ShareBean shareBean) {
                        mView.showContent(shareBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getRuleUrl() {
        // The request is always built from the fixed value "3".
        GetUrlRequest request = new GetUrlRequest("3");
        // getWebUrl takes only the body, and the ProtocolBean it yields is passed to showRule.
        Subscription subscription = mRetrofitHelper.getWebUrl(request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<ProtocolBean>(mView) {
                    @Override
                    public void onNext(ProtocolBean bean) {
                        mView.showRule(bean);
                    }
                });
        addSubscrebe(subscription);
    }
}
