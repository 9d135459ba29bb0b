/*
 * Presenter for the rewards view; its injected constructor takes a RetrofitHelper and keeps it in
 * mRetrofitHelper.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.contract.MyRewardContract;

import javax.inject.Inject;

public class MyRewardPresenter extends RxPresenter<MyRewardContract.View>
        implements MyRewardContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyRewardPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getRewardData() {

    }
}
