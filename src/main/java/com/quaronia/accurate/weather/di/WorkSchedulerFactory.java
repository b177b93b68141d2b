/*
 * Dagger factory for WorkScheduler: get() passes through provideInstance to proxyWorkScheduler,
 * which asks the held module and rejects a null result.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.work.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WorkScheduler through AppModule.provideWorkScheduler, which returns
 * WorkScheduler.getInstance().
 */
public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
  /**
   * This class stores no scheduler, so every get() calls the module again. Any sharing comes from
   * getInstance() or component scoping.
   */
  private final AppModule module;

  public WorkSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkScheduler get() {
    return provideInstance(module);
  }

  public static WorkScheduler provideInstance(AppModule module) {
    return proxyWorkScheduler(module);
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static WorkSchedulerFactory create(AppModule module) {
    return new WorkSchedulerFactory(module);
  }

  public static WorkScheduler proxyWorkScheduler(AppModule instance) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideWorkScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
