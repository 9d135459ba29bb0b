/*
 * Builds ShootVideoPresenter instances for Dagger. get takes a RetrofitHelper from the provider,
 * calls the constructor, and then runs the members injector on the new object before returning it.
 * Each call to get therefore yields a fresh, fully injected presenter.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShootVideoPresenter_Factory implements Factory<ShootVideoPresenter> {
  private final MembersInjector<ShootVideoPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ShootVideoPresenter_Factory(
      MembersInjector<ShootVideoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks are Java assertions and run only when assertions are enabled. Otherwise a
    // null argument is stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ShootVideoPresenter get() {
    ShootVideoPresenter instance = new ShootVideoPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShootVideoPresenter> create(
      MembersInjector<ShootVideoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ShootVideoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
