/*
 * Hands Dagger a new AllTrendPresenter on each request. The factory keeps the two providers it was
 * built with. get() pulls a RetrofitHelper from one provider for the constructor, then lets the
 * members injector set the remaining fields.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new AllTrendPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class AllTrendPresenter_Factory implements Factory<AllTrendPresenter> {
    private final MembersInjector<AllTrendPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public AllTrendPresenter_Factory(MembersInjector<AllTrendPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // With assertions disabled this null check is skipped, and a null provider surfaces only
        // when get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public AllTrendPresenter get() {
        // The provider is asked once per presenter; whether every call yields the same
        // RetrofitHelper is decided by that provider.
        AllTrendPresenter instance = new AllTrendPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AllTrendPresenter> create(MembersInjector<AllTrendPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new AllTrendPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
