/*
 * Turns login, registration, SMS-code, password-change and protocol-URL actions from the view into
 * RetrofitHelper calls and routes each result back through mView. Every method builds an Rx chain,
 * applies RxUtil's scheduler transformer, subscribes, and hands the Subscription to addSubscrebe
 * so the base presenter holds it with the others. The first five methods subscribe with two plain
 * Action1 callbacks, and any failure shows the same fixed network-error text. getProtocolUrl
 * instead passes the response through RxUtil.handleHttpResult and a CommonSubscriber built with
 * the view.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.user.LoginBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.system.GetUrlRequest;
import com.seltetix.liaoqu.presenter.contract.LoginContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    /**
     * Set once in the constructor; every request in this presenter goes through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void doLogin(Map<String, String> parameter) {
        // The parameter map is passed to RetrofitHelper as given; this presenter does no checks on
        // its keys or values.
        Subscription subscription = mRetrofitHelper.doLogin(parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<LoginBean>() {
                    @Override
                    public void call(LoginBean loginBean) {
                        // mView is read when the result arrives, not when the request starts, so
                        // the callback uses whatever view the base presenter holds at that moment.
                        mView.loginSuccess(loginBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable is discarded, so timeouts, HTTP errors and parse failures
                        // all reach the view as this one message.
                        mView.showError("网络异常");
                    }
                });
        // The subscription is kept by the base presenter alongside those from the other methods.
        addSubscrebe(subscription);
    }

    @Override
    public void doRegister(Map<String, String> parameter) {
        Subscription subscription = mRetrofitHelper.doRegister(parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<LoginBean>() {
                    @Override
                    public void call(LoginBean loginBean) {
                        mView.registerSuccess(loginBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError("网络异常");
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getRegisterCode(Map<String, String> parameter) {
        Subscription subscription = mRetrofitHelper.getRegisterCode(parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean smsCodeBean) {
                        // Both SMS-code requests report through showSecondStep, so the view moves
                        // on whenever a BaseBean arrives, whatever it contains.
                        mView.showSecondStep(smsCodeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError("网络异常");
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getForgotPassCode(Map<String, String> parameter) {
        Subscription subscription = mRetrofitHelper.getForgotPassCode(parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean smsCodeBean) {
                        mView.showSecondStep(smsCodeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError("网络异常");
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void doModifyPassword(Map<String, String> parameter) {
        Subscription subscription = mRetrofitHelper.doModifyPassword(parameter)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<LoginBean>() {
                    @Override
                    public void call(LoginBean loginBean) {
                        // A password change is reported through loginSuccess, the same callback
                        // doLogin uses, so the view handles both LoginBean results in one place.
                        mView.loginSuccess(loginBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError("网络异常");
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getProtocolUrl() {
        // The request body comes from a GetUrlRequest built with a fixed string argument; after
        // the scheduler transformer the response runs through handleHttpResult, and errors go to
        // CommonSubscriber instead of a local showError call.
        Subscription subscription = mRetrofitHelper.getWebUrl(new GetUrlRequest("1").getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<ProtocolBean>handleHttpResult())
                .subscribe(new CommonSubscriber<ProtocolBean>(mView) {
                    @Override
                    public void onNext(ProtocolBean protocolBean) {
                        mView.showProtocol(protocolBean);
                    }
                });
        addSubscrebe(subscription);
    }
}
