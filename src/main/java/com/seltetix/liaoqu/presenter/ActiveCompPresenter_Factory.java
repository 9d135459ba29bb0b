/*
 * Supplies ActiveCompPresenter instances to Dagger. The two providers are handed in once, through
 * create or the constructor. Each get() then pulls one RetrofitHelper, builds the presenter with
 * it and fills the presenter's injected members.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new ActiveCompPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class ActiveCompPresenter_Factory implements Factory<ActiveCompPresenter> {
    private final MembersInjector<ActiveCompPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public ActiveCompPresenter_Factory(MembersInjector<ActiveCompPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // Java assert checks only when assertions are enabled; otherwise a null provider is stored
        // and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public ActiveCompPresenter get() {
        ActiveCompPresenter instance = new ActiveCompPresenter(retrofitHelperProvider.get());
        // Members are set only after construction, so the constructor cannot rely on any injected
        // field.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ActiveCompPresenter> create(MembersInjector<ActiveCompPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ActiveCompPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
