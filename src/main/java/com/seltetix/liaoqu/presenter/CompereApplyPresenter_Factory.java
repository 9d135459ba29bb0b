/*
 * Dagger factory for CompereApplyPresenter. get() takes a RetrofitHelper from the provider, passes
 * it to the constructor, then lets the members injector fill injected fields before returning.
 * Each get() call makes a new presenter. create() is the static way to build the factory from its
 * two collaborators.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompereApplyPresenter_Factory implements Factory<CompereApplyPresenter> {
  private final MembersInjector<CompereApplyPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CompereApplyPresenter_Factory(
      MembersInjector<CompereApplyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is kept
    // and fails with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CompereApplyPresenter get() {
    CompereApplyPresenter instance =
        new CompereApplyPresenter(retrofitHelperProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CompereApplyPresenter> create(
      MembersInjector<CompereApplyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CompereApplyPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
