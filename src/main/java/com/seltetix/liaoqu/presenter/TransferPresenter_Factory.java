/*
 * Creates TransferPresenter objects for Dagger. get pulls a RetrofitHelper from the provider,
 * constructs the presenter, and then lets the members injector fill its injected members before
 * returning it. This gives a new instance on every call.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPresenter_Factory implements Factory<TransferPresenter> {
  private final MembersInjector<TransferPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public TransferPresenter_Factory(
      MembersInjector<TransferPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Both checks are Java assertions and are active only when assertions are enabled. Otherwise a
    // null here would first surface on the first call to get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public TransferPresenter get() {
    TransferPresenter instance = new TransferPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TransferPresenter> create(
      MembersInjector<TransferPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new TransferPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
