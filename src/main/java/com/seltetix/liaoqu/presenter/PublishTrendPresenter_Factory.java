/*
 * Creates PublishTrendPresenter objects for Dagger from two providers fixed at creation. Each
 * get() builds one presenter around a RetrofitHelper taken from the provider, then completes it
 * through the members injector.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new PublishTrendPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class PublishTrendPresenter_Factory implements Factory<PublishTrendPresenter> {
    private final MembersInjector<PublishTrendPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * A null provider is caught here only when assertions are enabled; otherwise it is stored and
     * fails when get() first uses it.
     */
    public PublishTrendPresenter_Factory(MembersInjector<PublishTrendPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public PublishTrendPresenter get() {
        PublishTrendPresenter instance = new PublishTrendPresenter(retrofitHelperProvider.get());
        // Member injection must follow the constructor call, so fields injected here are unset
        // while the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PublishTrendPresenter> create(MembersInjector<PublishTrendPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new PublishTrendPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
