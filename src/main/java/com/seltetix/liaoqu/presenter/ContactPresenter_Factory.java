/*
 * Dagger factory for ContactPresenter. Each get() constructs a new presenter with the provider's
 * RetrofitHelper and then runs member injection on it. create() is the static way to build the
 * factory.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  private final MembersInjector<ContactPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ContactPresenter_Factory(
      MembersInjector<ContactPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Checked only when assertions are enabled. Otherwise a null argument fails later, when get()
    // dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ContactPresenter get() {
    ContactPresenter instance =
        new ContactPresenter(retrofitHelperProvider.get());
    // Injection follows construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactPresenter> create(
      MembersInjector<ContactPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ContactPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
