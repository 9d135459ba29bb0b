package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.contract.TestView;

import javax.inject.Inject;

/**
 * The test screen's presenter; the screen calls none of it.
 */
public class TestPresenter extends RxPresenter<TestView> {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TestPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }
}
