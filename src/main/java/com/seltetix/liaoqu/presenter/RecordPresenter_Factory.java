/*
 * Creates RecordPresenter instances on Dagger's request. get asks the provider for a
 * RetrofitHelper, constructs the presenter with it and then applies the members injector. No
 * instance is cached, so each get returns a new presenter.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
    private final MembersInjector<RecordPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * The asserts guard against null only when the JVM runs with assertions enabled.
     */
    public RecordPresenter_Factory(MembersInjector<RecordPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * The order is fixed: construct first, then inject members into the new object.
     */
    @Override
    public RecordPresenter get() {
        RecordPresenter instance = new RecordPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RecordPresenter> create(MembersInjector<RecordPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new RecordPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
