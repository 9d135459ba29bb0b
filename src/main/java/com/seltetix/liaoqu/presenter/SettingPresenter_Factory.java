/*
 * Makes SettingPresenter instances for Dagger. get pulls a RetrofitHelper from the provider,
 * constructs the presenter with it and then injects its members. Nothing is reused between calls,
 * so each get gives a fresh presenter.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * These asserts check for null only under enabled assertions; otherwise a null is stored as it
     * is.
     */
    public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * Member injection follows construction because it operates on the instance just created.
     */
    @Override
    public SettingPresenter get() {
        SettingPresenter instance = new SettingPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new SettingPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
