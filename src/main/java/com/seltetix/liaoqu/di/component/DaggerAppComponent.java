/*
 * Implements AppComponent by wiring AppModule's methods by hand: one OkHttpClient feeds four
 * Retrofit-built API services, which in turn feed one RetrofitHelper. Each provider is wrapped in
 * a ScopedProvider, which creates its object on the first get() and returns the same one
 * afterwards. So nothing is built until retrofitHelper() is first called, and every later call
 * returns the same helper.
 */
package com.seltetix.liaoqu.di.component;

import com.seltetix.liaoqu.di.module.AppModule;
import com.seltetix.liaoqu.di.module.AppModule_ProvideRetrofitHelperFactory;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.api.MemberApis;
import com.seltetix.liaoqu.model.http.api.RelationApis;
import com.seltetix.liaoqu.model.http.api.SystemApis;
import com.seltetix.liaoqu.model.http.api.UserApis;

import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideClientProvider;
  private Provider<UserApis> provideUserServiceProvider;
  private Provider<SystemApis> provideSystemServiceProvider;
  private Provider<MemberApis> provideMemberServiceProvider;
  private Provider<RelationApis> provideRelationServiceProvider;
  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppModule module = builder.appModule;
    // All four service factories call provideClientProvider.get(), so every Retrofit instance
    // shares this one client and its timeouts.
    this.provideClientProvider = ScopedProvider.create(new Factory<OkHttpClient>() {
      @Override
      public OkHttpClient get() {
        return module.provideClient();
      }
    });
    this.provideUserServiceProvider = ScopedProvider.create(new Factory<UserApis>() {
      @Override
      public UserApis get() {
        // The Retrofit instance is not kept anywhere; it is still made only once, because the
        // service provider around it is scoped.
        return module.provideUserService(module.provideUserRetrofit(provideClientProvider.get()));
      }
    });
    this.provideSystemServiceProvider = ScopedProvider.create(new Factory<SystemApis>() {
      @Override
      public SystemApis get() {
        return module.provideSystemService(module.provideSystemRetrofit(provideClientProvider.get()));
      }
    });
    this.provideMemberServiceProvider = ScopedProvider.create(new Factory<MemberApis>() {
      @Override
      public MemberApis get() {
        return module.provideMemberService(module.provideMemberRetrofit(provideClientProvider.get()));
      }
    });
    this.provideRelationServiceProvider = ScopedProvider.create(new Factory<RelationApis>() {
      @Override
      public RelationApis get() {
        return module.provideRelationService(module.provideRelationRetrofit(provideClientProvider.get()));
      }
    });
    // This must come after the four service providers are assigned, because their current values
    // are passed in here rather than read later.
    this.provideRetrofitHelperProvider = ScopedProvider.create(AppModule_ProvideRetrofitHelperFactory.create(module,
        provideUserServiceProvider, provideSystemServiceProvider, provideMemberServiceProvider, provideRelationServiceProvider));
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Building without an appModule fails here instead of at first use.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
