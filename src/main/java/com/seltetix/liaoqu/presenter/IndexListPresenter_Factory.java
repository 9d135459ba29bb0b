/*
 * Dagger factory for IndexListPresenter. Each get() builds a new presenter, which registers its
 * RxBus subscription in the constructor, and then runs member injection on it. create() is the
 * static way to build the factory.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexListPresenter_Factory implements Factory<IndexListPresenter> {
  private final MembersInjector<IndexListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public IndexListPresenter_Factory(
      MembersInjector<IndexListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Enforced only with assertions on; otherwise a null argument fails when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public IndexListPresenter get() {
    IndexListPresenter instance = new IndexListPresenter(mRetrofitHelperProvider.get());
    // Runs after the constructor, so the event registration made there happens before any injected
    // field is set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IndexListPresenter> create(
      MembersInjector<IndexListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new IndexListPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
