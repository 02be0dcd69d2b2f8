package com.cynemex.app.di.module;

import com.cynemex.app.core.componet.CheckUpdate;
import com.cynemex.app.model.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供全局对象
 *
 */
public final class AppModule_ProvideCheckUpdateFactory implements Factory<CheckUpdate> {
  private final AppModule module;

  /**
   * Despite the upper-case name, this holds the DataManager provider passed to the constructor.
   */
  private final Provider<DataManager> DataManagerProvider;

  public AppModule_ProvideCheckUpdateFactory(AppModule module, Provider<DataManager> DataManagerProvider) {
    this.module = module;

    this.DataManagerProvider = DataManagerProvider;
  }

  @Override
  public CheckUpdate get() {
    // DataManager is fetched from its provider on every call, before the module method runs; a
    // null CheckUpdate throws with the message below.
    return Preconditions.checkNotNull(
        module.provideCheckUpdate(DataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckUpdate> create(
      AppModule module, Provider<DataManager> DataManagerProvider) {
    return new AppModule_ProvideCheckUpdateFactory(module, DataManagerProvider);
  }

  /** Proxies {@link AppModule#provideCheckUpdate(DataManager)}. */
  public static CheckUpdate proxyProvideCheckUpdate(AppModule instance, DataManager DataManager) {
    // Takes an already built DataManager and does no null check.
    return instance.provideCheckUpdate(DataManager);
  }
}
