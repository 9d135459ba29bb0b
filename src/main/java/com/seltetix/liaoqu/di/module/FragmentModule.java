/*
 * Dagger module that gives fragment-scoped code the Activity hosting the Fragment passed to its
 * constructor.
 */
package com.seltetix.liaoqu.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.seltetix.liaoqu.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // The Activity is read when the provider is first asked, so the fragment must be attached
        // by then, or getActivity returns null.
        return fragment.getActivity();
    }
}
