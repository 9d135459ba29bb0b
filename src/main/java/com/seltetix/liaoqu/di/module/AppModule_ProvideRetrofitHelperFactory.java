/*
 * Supplies a RetrofitHelper by calling AppModule.provideRetrofitHelper with the user, system,
 * member and relation API services, each pulled from its own provider. Nothing is cached: each get
 * fetches all four services and calls the module again. Any single-instance behaviour must
 * therefore come from a scoped wrapper around this factory. A null from the module is turned into
 * a NullPointerException.
 */
package com.seltetix.liaoqu.di.module;

import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.api.MemberApis;
import com.seltetix.liaoqu.model.http.api.RelationApis;
import com.seltetix.liaoqu.model.http.api.SystemApis;
import com.seltetix.liaoqu.model.http.api.UserApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
    private final AppModule module;

    private final Provider<UserApis> userApiServiceProvider;

    private final Provider<SystemApis> systemApiServiceProvider;

    private final Provider<MemberApis> memberServiceProvider;

    private final Provider<RelationApis> relationServiceProvider;

    /**
     * The asserts reject null collaborators only when assertions are enabled. Otherwise a null
     * provider surfaces later as a NullPointerException in get.
     */
    public AppModule_ProvideRetrofitHelperFactory(AppModule module, Provider<UserApis> userApiServiceProvider,
                                                  Provider<SystemApis> systemApiServiceProvider,
                                                  Provider<MemberApis> memberServiceProvider,
                                                  Provider<RelationApis> relationServiceProvider) {
        assert module != null;
        this.module = module;
        assert userApiServiceProvider != null;
        this.userApiServiceProvider = userApiServiceProvider;
        assert systemApiServiceProvider != null;
        this.systemApiServiceProvider = systemApiServiceProvider;
        assert memberServiceProvider != null;
        this.memberServiceProvider = memberServiceProvider;
        assert relationServiceProvider != null;
        this.relationServiceProvider = relationServiceProvider;
    }

    @Override
    public RetrofitHelper get() {
        // All four services are fetched, in the order user, system, member, relation, before the
        // module is called. A failure in any provider aborts the call.
        RetrofitHelper provided =
                module.provideRetrofitHelper(
                        userApiServiceProvider.get(),
                        systemApiServiceProvider.get(),
                        memberServiceProvider.get(),
                        relationServiceProvider.get());
        // Stops a null from the module from reaching callers such as the presenter factories.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor. It returns the Factory interface type, so callers see only
     * get.
     */
    public static Factory<RetrofitHelper> create(AppModule module,
                                                 Provider<UserApis> userApiServiceProvider,
                                                 Provider<SystemApis> systemApiServiceProvider,
                                                 Provider<MemberApis> memberServiceProvider,
                                                 Provider<RelationApis> relationServiceProvider) {
        return new AppModule_ProvideRetrofitHelperFactory(module, userApiServiceProvider, systemApiServiceProvider,
                memberServiceProvider, relationServiceProvider);
    }

}
