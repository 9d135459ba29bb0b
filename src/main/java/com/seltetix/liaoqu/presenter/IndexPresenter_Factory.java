/*
 * Builds IndexPresenter objects on request: get() takes a RetrofitHelper from the stored provider,
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it. The constructor therefore runs before any field or method injection, so injected members are
 * not yet set inside it.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final MembersInjector<IndexPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public IndexPresenter_Factory(
      MembersInjector<IndexPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts only run when the JVM enables assertions; with them off, a null argument is
    // stored and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public IndexPresenter get() {
    IndexPresenter instance =
        new IndexPresenter(mRetrofitHelperProvider.get());
    // Every call to get() builds a new IndexPresenter and calls the provider again, so instances
    // are never reused by this factory.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** Creates a factory for {@link IndexPresenter }. */
  public static Factory<IndexPresenter> create(
      MembersInjector<IndexPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new IndexPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
