/*
 * Supplies the Activity this component was built for, scoped to the component so every injection
 * within it gets the same object.
 */
package com.seltetix.liaoqu.di.module;

import android.app.Activity;

import com.seltetix.liaoqu.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
