/*
 * Builds BlacklistPresenter instances for Dagger. get creates a new presenter from the
 * RetrofitHelper provider and runs the members injector on it before returning it.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlacklistPresenter_Factory implements Factory<BlacklistPresenter> {
  private final MembersInjector<BlacklistPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BlacklistPresenter_Factory(
      MembersInjector<BlacklistPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BlacklistPresenter get() {
    // Each get makes a fresh presenter, so its page counter starts at zero until getBlacklistData
    // runs.
    BlacklistPresenter instance = new BlacklistPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<BlacklistPresenter> create(
      MembersInjector<BlacklistPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BlacklistPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
