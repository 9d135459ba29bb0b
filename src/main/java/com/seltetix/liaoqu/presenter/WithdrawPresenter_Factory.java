/*
 * Creates WithdrawPresenter objects for Dagger. get pulls a RetrofitHelper from the provider,
 * constructs the presenter, and then lets the members injector fill its injected members before
 * returning it. This yields a fresh instance per call.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<WithdrawPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These are Java assertions and are active only when assertions are enabled. Otherwise a null
    // is stored and surfaces on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WithdrawPresenter get() {
    WithdrawPresenter instance = new WithdrawPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WithdrawPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
