/*
 * Builds LoginPresenter objects on request: get() takes a RetrofitHelper from the stored provider,
 * passes it to the constructor, then lets the members injector fill the new object's injected
 * members. Construction always comes before member injection, so injected members are unset while
 * the constructor runs.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Assertions are off unless the JVM enables them; in that case a null argument is kept and
    // only fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(retrofitHelperProvider.get());
    // A new LoginPresenter is built on every call to get(), and the provider is asked again each
    // time.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** Creates a factory for {@link LoginPresenter }. */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LoginPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
