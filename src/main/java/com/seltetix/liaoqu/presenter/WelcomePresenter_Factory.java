/*
 * Creates WelcomePresenter objects for Dagger. get takes a RetrofitHelper from the provider,
 * builds the presenter, and runs the members injector on it before returning. Every call therefore
 * produces a separate, injected instance.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Both checks are Java assertions and run only when assertions are enabled. Otherwise a null
    // argument would first fail inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WelcomePresenter get() {
    WelcomePresenter instance = new WelcomePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WelcomePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
