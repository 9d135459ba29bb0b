/*
 * Supplies ShareRankPresenter objects through Dagger's Factory interface. create or the
 * constructor keeps a members injector and a RetrofitHelper provider, and get() joins them into a
 * fresh presenter without holding one between calls.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new ShareRankPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class ShareRankPresenter_Factory implements Factory<ShareRankPresenter> {
    private final MembersInjector<ShareRankPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public ShareRankPresenter_Factory(MembersInjector<ShareRankPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // These checks run only when assertions are enabled; otherwise a null is kept and fails at
        // the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public ShareRankPresenter get() {
        // The RetrofitHelper is fetched from its provider on every get(), then passed to the
        // constructor.
        ShareRankPresenter instance = new ShareRankPresenter(retrofitHelperProvider.get());
        // Injection follows construction, so injected fields stay unset inside the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareRankPresenter> create(MembersInjector<ShareRankPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ShareRankPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
