/*
 * App-wide singleton component built from AppModule; retrofitHelper() is the only binding that
 * dependent components can reach.
 */
package com.seltetix.liaoqu.di.component;

import com.seltetix.liaoqu.di.module.AppModule;
import com.seltetix.liaoqu.model.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    RetrofitHelper retrofitHelper();
}
