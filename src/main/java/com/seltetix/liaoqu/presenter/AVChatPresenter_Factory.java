/*
 * Builds AVChatPresenter instances for Dagger. get creates a new presenter from the RetrofitHelper
 * provider and runs the members injector on it before returning it.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AVChatPresenter_Factory implements Factory<AVChatPresenter> {
  private final MembersInjector<AVChatPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AVChatPresenter_Factory(
      MembersInjector<AVChatPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AVChatPresenter get() {
    // Each get makes a fresh presenter and asks the provider for a helper again.
    AVChatPresenter instance = new AVChatPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<AVChatPresenter> create(
      MembersInjector<AVChatPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AVChatPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
