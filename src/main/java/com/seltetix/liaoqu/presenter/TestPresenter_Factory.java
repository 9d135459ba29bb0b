/*
 * Supplies TestPresenter objects through Dagger's Factory interface. create or the constructor
 * holds a members injector and a RetrofitHelper provider, and get() builds a fresh presenter from
 * them with no instance kept between calls.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new TestPresenter is created per get(), with constructor injection first and member injection
 * second.
 */
public final class TestPresenter_Factory implements Factory<TestPresenter> {
    private final MembersInjector<TestPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public TestPresenter_Factory(MembersInjector<TestPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // These checks reject null only when assertions are on; otherwise the null stays and fails
        // at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public TestPresenter get() {
        TestPresenter instance = new TestPresenter(retrofitHelperProvider.get());
        // Runs after the constructor, so anything it injects is unavailable while that constructor
        // executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<TestPresenter> create(MembersInjector<TestPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new TestPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
