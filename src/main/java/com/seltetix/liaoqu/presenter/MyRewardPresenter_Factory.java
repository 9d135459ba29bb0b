/*
 * Builds MyRewardPresenter objects on request: get() takes a RetrofitHelper from the stored
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it. The constructor always runs before member injection, so injected members are unset
 * inside it.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRewardPresenter_Factory implements Factory<MyRewardPresenter> {
  private final MembersInjector<MyRewardPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MyRewardPresenter_Factory(
      MembersInjector<MyRewardPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Assertions only run when the JVM enables them; otherwise a null argument is stored and fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MyRewardPresenter get() {
    MyRewardPresenter instance =
        new MyRewardPresenter(retrofitHelperProvider.get());
    // Every call to get() builds a new MyRewardPresenter and calls the provider again.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** Creates a factory for {@link MyRewardPresenter }. */
  public static Factory<MyRewardPresenter> create(
      MembersInjector<MyRewardPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MyRewardPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
