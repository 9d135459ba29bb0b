/*
 * Produces FansPresenter instances for Dagger. Each get() takes a RetrofitHelper from the stored
 * provider, passes it to the constructor, then runs member injection on the new object.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new FansPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class FansPresenter_Factory implements Factory<FansPresenter> {
    private final MembersInjector<FansPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * These asserts have effect only with assertions enabled; without them a null argument is kept
     * and fails at the first get().
     */
    public FansPresenter_Factory(MembersInjector<FansPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public FansPresenter get() {
        FansPresenter instance = new FansPresenter(retrofitHelperProvider.get());
        // Field injection follows construction, so the constructor must not depend on injected
        // members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FansPresenter> create(MembersInjector<FansPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new FansPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
