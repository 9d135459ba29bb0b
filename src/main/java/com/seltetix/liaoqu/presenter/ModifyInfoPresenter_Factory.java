/*
 * Builds ModifyInfoPresenter objects on request: get() takes a RetrofitHelper from the stored
 * provider, passes it to the constructor, then runs the members injector on the new object.
 * Construction always comes before member injection, so injected members are not yet set while the
 * constructor runs.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyInfoPresenter_Factory implements Factory<ModifyInfoPresenter> {
  private final MembersInjector<ModifyInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ModifyInfoPresenter_Factory(
      MembersInjector<ModifyInfoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Asserts are skipped unless the JVM enables them; then a null argument is kept and fails at
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ModifyInfoPresenter get() {
    ModifyInfoPresenter instance =
        new ModifyInfoPresenter(retrofitHelperProvider.get());
    // Each call to get() returns a new ModifyInfoPresenter, and the provider is asked again every
    // time.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** Creates a factory for {@link ModifyInfoPresenter }. */
  public static Factory<ModifyInfoPresenter> create(
      MembersInjector<ModifyInfoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ModifyInfoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
