/*
 * Creates UserDetailPresenter objects for Dagger. get pulls a RetrofitHelper from the provider and
 * constructs the presenter with it. It then runs the members injector on that instance before
 * returning it, so each call yields a new, injected presenter.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailPresenter_Factory implements Factory<UserDetailPresenter> {
  private final MembersInjector<UserDetailPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserDetailPresenter_Factory(
      MembersInjector<UserDetailPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These are Java assertions and are checked only when assertions are enabled. Otherwise a null
    // provider or injector is stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserDetailPresenter get() {
    UserDetailPresenter instance = new UserDetailPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserDetailPresenter> create(
      MembersInjector<UserDetailPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserDetailPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
