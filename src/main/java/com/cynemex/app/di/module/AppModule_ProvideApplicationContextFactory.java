package com.cynemex.app.di.module;

import com.cynemex.app.core.AppContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<AppContext> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppContext get() {
    // Calls the module method on each get(); a null return throws with the message below.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppContext> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /** Proxies {@link AppModule#provideApplicationContext()}. */
  public static AppContext proxyProvideApplicationContext(AppModule instance) {
    // Unlike get(), no null check.
    return instance.provideApplicationContext();
  }
}
