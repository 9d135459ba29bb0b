/*
 * Supplies ShareInfoPresenter objects through Dagger's Factory interface. create or the
 * constructor stores a members injector and a RetrofitHelper provider, and get() combines them
 * into a fresh presenter without caching anything between calls.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new ShareInfoPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class ShareInfoPresenter_Factory implements Factory<ShareInfoPresenter> {
    private final MembersInjector<ShareInfoPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public ShareInfoPresenter_Factory(MembersInjector<ShareInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // A null argument is refused here only when assertions are enabled; otherwise the null is
        // stored and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public ShareInfoPresenter get() {
        ShareInfoPresenter instance = new ShareInfoPresenter(retrofitHelperProvider.get());
        // This runs after construction, so the fields it injects are not yet set while the
        // constructor body runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareInfoPresenter> create(MembersInjector<ShareInfoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ShareInfoPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
