/*
 * Provides SearchPresenter objects for Dagger. get constructs one with a RetrofitHelper taken from
 * the provider and then runs the members injector on it. A new presenter is built on every call.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * The null checks use assert, so they have no effect unless assertions are turned on.
     */
    public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * The members injector needs the constructed instance, which is why it runs second.
     */
    @Override
    public SearchPresenter get() {
        SearchPresenter instance = new SearchPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new SearchPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
