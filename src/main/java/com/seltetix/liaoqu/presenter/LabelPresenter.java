/*
 * Loads the label catalogue and submits the user's chosen labels, each as a request with its
 * header, composed with RxUtil.rxSchedulerHelper and kept through addSubscrebe. The two calls
 * share no state, so they can be made in any order.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.user.LabelRequest;
import com.seltetix.liaoqu.presenter.contract.LabelContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 标签：标签目录与提交我的标签。
 */
public class LabelPresenter extends RxPresenter<LabelContract.LabelView> implements LabelContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LabelPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getLabels() {
        // The catalogue request needs no parameters beyond those of BaseRequest.
        BaseRequest request = new BaseRequest();
        // handleHttpResult unwraps the answer, so onLabelsLoaded gets the LabelBean list itself
        // rather than the envelope.
        addSubscrebe(mRetrofitHelper.fetchLabelList(header(request), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<LabelBean>>(mView) {
                    @Override
                    public void onNext(List<LabelBean> list) {
                        mView.onLabelsLoaded(list);
                    }
                }));
    }

    @Override
    public void submitLabels(String labels) {
        // labels is sent as given; this method does no joining of its own, so the caller must pass
        // the names already joined.
        LabelRequest request = new LabelRequest(labels);
        // The BaseBean goes to onSubmitResult unchanged; the screen reads its code.
        addSubscrebe(mRetrofitHelper.updateUserLabel(header(request), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onSubmitResult(baseBean);
                    }
                }));
    }
}
