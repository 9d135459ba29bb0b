/*
 * Builds AwardPresenter objects for Dagger from two stored providers. A RetrofitHelper from one
 * goes into the constructor, and the members injector finishes the object before it is returned.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new AwardPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class AwardPresenter_Factory implements Factory<AwardPresenter> {
    private final MembersInjector<AwardPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * The asserts guard against null only when assertions are on; with them off a null provider
     * breaks later, in get().
     */
    public AwardPresenter_Factory(MembersInjector<AwardPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public AwardPresenter get() {
        AwardPresenter instance = new AwardPresenter(retrofitHelperProvider.get());
        // Runs after the constructor, so fields set here are not yet present while the constructor
        // executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AwardPresenter> create(MembersInjector<AwardPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new AwardPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
