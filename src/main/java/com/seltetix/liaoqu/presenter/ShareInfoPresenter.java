/*
 * Sends two requests that carry only the BaseRequest parameters and its header: one whose
 * unwrapped ShareBean goes to showShareInfo, and one whose answer is dropped.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.presenter.contract.ShareInfoContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import javax.inject.Inject;

/**
 * 分享信息: the invite figures (member/getUserInvite, as SharePresenter) and the report of a share
 * to WeChat Moments.
 */
public class ShareInfoPresenter extends RxPresenter<ShareInfoContract.View> implements ShareInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShareInfoPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getShareInfo() {
        // Only the BaseRequest parameters are sent.
        BaseRequest request = new BaseRequest();
        // handleHttpResult unwraps the answer, so showShareInfo gets the ShareBean rather than the
        // envelope.
        addSubscrebe(mRetrofitHelper.getShareData(header(request), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<ShareBean>(mView) {
                    @Override
                    public void onNext(ShareBean shareBean) {
                        mView.showShareInfo(shareBean);
                    }
                }));
    }

    /** Nothing is shown of the answer. */
    @Override
    public void reportMomentsShare() {
        BaseRequest request = new BaseRequest();
        // The report is subscribed like the fetch, through CommonSubscriber with mView, so only
        // onNext differs, and it is left empty.
        addSubscrebe(mRetrofitHelper.reportMomentsShare(header(request), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                    }
                }));
    }
}
