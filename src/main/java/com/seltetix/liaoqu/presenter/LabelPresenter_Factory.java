/*
 * Gives Dagger a fresh LabelPresenter per get(). The constructor receives the RetrofitHelper from
 * the stored provider, and the members injector completes the object before it is handed back.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new LabelPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class LabelPresenter_Factory implements Factory<LabelPresenter> {
    private final MembersInjector<LabelPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * Without enabled assertions these checks do nothing, and a null provider is noticed only
     * inside get().
     */
    public LabelPresenter_Factory(MembersInjector<LabelPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public LabelPresenter get() {
        LabelPresenter instance = new LabelPresenter(retrofitHelperProvider.get());
        // Injected fields are filled only at this point, after the constructor has already
        // returned.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LabelPresenter> create(MembersInjector<LabelPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new LabelPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
