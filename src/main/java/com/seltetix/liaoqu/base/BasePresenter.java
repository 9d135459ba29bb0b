package com.seltetix.liaoqu.base;

/**
 * Presenter side of every MVP contract: the screen attaches itself once its views are bound and
 * detaches on destroy.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
