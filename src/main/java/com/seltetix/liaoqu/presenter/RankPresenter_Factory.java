/*
 * Supplies RankPresenter instances to Dagger. get() takes one RetrofitHelper from the stored
 * provider for the constructor, then lets the members injector set the presenter's remaining
 * injected fields.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new RankPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class RankPresenter_Factory implements Factory<RankPresenter> {
    private final MembersInjector<RankPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * These checks run only when assertions are enabled; with them disabled a null provider is
     * accepted and fails in get().
     */
    public RankPresenter_Factory(MembersInjector<RankPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public RankPresenter get() {
        RankPresenter instance = new RankPresenter(retrofitHelperProvider.get());
        // Injected members are set after construction, so the constructor cannot read them.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RankPresenter> create(MembersInjector<RankPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new RankPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
