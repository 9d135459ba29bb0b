/*
 * Factory for ActivityModule's Activity binding. It calls provideActivity() on each get() and
 * rejects a null result, because the binding is not marked @Nullable.
 */
package com.seltetix.liaoqu.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    // This check is an assertion only; with assertions off, a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
