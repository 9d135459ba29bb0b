/*
 * Dagger factory for FeedbackPresenter. Each get() builds a new presenter from the provider's
 * RetrofitHelper and then injects its members. create() is the static way to build the factory.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Only enforced with assertions enabled. Without them, a null argument fails at its first use
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance =
        new FeedbackPresenter(retrofitHelperProvider.get());
    // Injection happens after the constructor returns, so fields it fills are unset during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FeedbackPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
