/*
 * Builds SharePresenter objects for Dagger. get obtains a RetrofitHelper from the provider, passes
 * it to the constructor and then runs the members injector. Each call creates a separate
 * presenter, and create simply wraps the constructor.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
    private final MembersInjector<SharePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * The asserts take effect only with assertions enabled, so they do not block null in normal
     * runs.
     */
    public SharePresenter_Factory(MembersInjector<SharePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * Injection comes after construction, since it needs the finished instance.
     */
    @Override
    public SharePresenter get() {
        SharePresenter instance = new SharePresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SharePresenter> create(MembersInjector<SharePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new SharePresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
