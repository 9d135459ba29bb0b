/*
 * Supplies RecordInfoPresenter objects to Dagger. It holds a provider for RetrofitHelper and a
 * members injector. get builds the presenter from a freshly provided helper and then injects its
 * members, so every call yields a separate instance.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordInfoPresenter_Factory implements Factory<RecordInfoPresenter> {
    private final MembersInjector<RecordInfoPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * Both asserts are skipped unless assertions are enabled, in which case a null would pass
     * silently.
     */
    public RecordInfoPresenter_Factory(MembersInjector<RecordInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * The injector runs after the constructor because it can only fill members on an object that
     * already exists.
     */
    @Override
    public RecordInfoPresenter get() {
        RecordInfoPresenter instance = new RecordInfoPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RecordInfoPresenter> create(MembersInjector<RecordInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new RecordInfoPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
