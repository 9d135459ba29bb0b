/*
 * Builds PersonalPresenter objects on request: get() takes a RetrofitHelper from the stored
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it. Construction always comes first, so injected members are unset while the
 * constructor runs.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final MembersInjector<PersonalPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PersonalPresenter_Factory(
      MembersInjector<PersonalPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // With assertions disabled in the JVM, a null argument is stored here and fails only at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PersonalPresenter get() {
    PersonalPresenter instance =
        new PersonalPresenter(retrofitHelperProvider.get());
    // Each call to get() creates a new PersonalPresenter and asks the provider again.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** Creates a factory for {@link PersonalPresenter }. */
  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PersonalPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
