/*
 * Builds MainPresenter objects on request: get() takes a RetrofitHelper from the provider, passes
 * it to the constructor, then runs the members injector on the result. Because the constructor
 * runs first, the bus subscription it sets up is already active before member injection happens.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // With assertions disabled in the JVM, a null argument is stored here and only fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance =
        new MainPresenter(retrofitHelperProvider.get());
    // Each call to get() creates a new MainPresenter, so each one also opens its own bus
    // subscription.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** Creates a factory for {@link MainPresenter }. */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MainPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
