/*
 * Builds RechargePresenter instances for Dagger. get takes a RetrofitHelper from the provider,
 * passes it to the constructor and then runs the members injector on the new object. Each call to
 * get returns a new presenter, and create is a static shortcut to the constructor.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
    private final MembersInjector<RechargePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * The null checks are Java asserts, so they run only when assertions are enabled; otherwise a
     * null argument is stored as it is.
     */
    public RechargePresenter_Factory(MembersInjector<RechargePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * Construction has to come first because member injection needs an existing instance to work
     * on.
     */
    @Override
    public RechargePresenter get() {
        RechargePresenter instance = new RechargePresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RechargePresenter> create(MembersInjector<RechargePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new RechargePresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
