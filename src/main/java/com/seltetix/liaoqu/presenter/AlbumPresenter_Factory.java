/*
 * Builds AlbumPresenter instances for Dagger. get creates a new presenter from the RetrofitHelper
 * provider and runs the members injector on it before returning it.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPresenter_Factory implements Factory<AlbumPresenter> {
  private final MembersInjector<AlbumPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AlbumPresenter_Factory(
      MembersInjector<AlbumPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AlbumPresenter get() {
    // Each get makes a fresh presenter and asks the provider for a helper again.
    AlbumPresenter instance = new AlbumPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<AlbumPresenter> create(
      MembersInjector<AlbumPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AlbumPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
