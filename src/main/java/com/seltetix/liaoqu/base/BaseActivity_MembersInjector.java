/*
 * Fills the presenter field of a BaseActivity. The supertype's injector runs first, then
 * mPresenter is set from the provider on every call.
 */
package com.seltetix.liaoqu.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<? super BaseActivity<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(MembersInjector<? super BaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    // These are Java assertions, so the null checks act only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether each injection gets a new presenter or a shared one depends on the scope of the
    // provider passed to create().
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(MembersInjector<? super BaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
