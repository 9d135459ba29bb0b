/*
 * Singleton network bindings: one OkHttpClient, four Retrofit instances told apart by qualifiers,
 * the API interface created from each, and a RetrofitHelper holding all four services. The
 * Retrofit instances differ only in base URL, each taken from the HOST constant of its API
 * interface.
 */
package com.seltetix.liaoqu.di.module;

import com.seltetix.liaoqu.di.qualifier.MemberUrl;
import com.seltetix.liaoqu.di.qualifier.RelationUrl;
import com.seltetix.liaoqu.di.qualifier.SystemUrl;
import com.seltetix.liaoqu.di.qualifier.UserUrl;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.api.MemberApis;
import com.seltetix.liaoqu.model.http.api.RelationApis;
import com.seltetix.liaoqu.model.http.api.SystemApis;
import com.seltetix.liaoqu.model.http.api.UserApis;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    @Provides
    @Singleton
    public OkHttpClient provideClient() {
        // Every API call shares these limits: 10 s to connect, and 20 s without progress on a read
        // or a write. A call that runs over fails with an IOException delivered through its
        // Observable.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    @UserUrl
    public Retrofit provideUserRetrofit(OkHttpClient client) {
        return createRetrofit(client, UserApis.HOST);
    }

    @Provides
    @Singleton
    @SystemUrl
    public Retrofit provideSystemRetrofit(OkHttpClient client) {
        return createRetrofit(client, SystemApis.HOST);
    }

    @Provides
    @Singleton
    @MemberUrl
    public Retrofit provideMemberRetrofit(OkHttpClient client) {
        return createRetrofit(client, MemberApis.HOST);
    }

    @Provides
    @Singleton
    @RelationUrl
    public Retrofit provideRelationRetrofit(OkHttpClient client) {
        return createRetrofit(client, RelationApis.HOST);
    }

    @Provides
    @Singleton
    public UserApis provideUserService(@UserUrl Retrofit retrofit) {
        return retrofit.create(UserApis.class);
    }

    @Provides
    @Singleton
    public SystemApis provideSystemService(@SystemUrl Retrofit retrofit) {
        return retrofit.create(SystemApis.class);
    }

    @Provides
    @Singleton
    public MemberApis provideMemberService(@MemberUrl Retrofit retrofit) {
        return retrofit.create(MemberApis.class);
    }

    @Provides
    @Singleton
    public RelationApis provideRelationService(@RelationUrl Retrofit retrofit) {
        return retrofit.create(RelationApis.class);
    }

    @Provides
    @Singleton
    public RetrofitHelper provideRetrofitHelper(UserApis userApiService, SystemApis systemApiService,
                                         MemberApis memberService, RelationApis relationService) {
        return new RetrofitHelper(userApiService, systemApiService, memberService, relationService);
    }

    /**
     * Retrofit rejects a base URL that does not end in "/" with an IllegalArgumentException. The
     * RxJava adapter lets API methods return Observable, and the Gson converter maps JSON bodies
     * to and from the declared types.
     */
    private Retrofit createRetrofit(OkHttpClient client, String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
