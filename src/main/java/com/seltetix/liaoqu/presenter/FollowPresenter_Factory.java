/*
 * Dagger factory for FollowPresenter. get() constructs a fresh presenter from the provider's
 * RetrofitHelper and then runs member injection on it. create() is the static way to build the
 * factory.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  private final MembersInjector<FollowPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FollowPresenter_Factory(
      MembersInjector<FollowPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Active only when assertions are enabled; otherwise a null argument fails when get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FollowPresenter get() {
    FollowPresenter instance = new FollowPresenter(retrofitHelperProvider.get());
    // Injection runs after construction, so fields it sets are unavailable inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowPresenter> create(
      MembersInjector<FollowPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FollowPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
