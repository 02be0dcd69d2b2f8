/*
 * Builds CheckUpdate objects by pulling a DataManager from the stored provider and passing it to
 * AppModule.provideCheckUpdate. The factory holds no instance of its own, so each get() asks the
 * provider again and calls the module method again.
 */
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

  private final Provider<DataManager> dataManagerProvider;

  public AppModule_ProvideCheckUpdateFactory(AppModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;

    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CheckUpdate get() {
    // The DataManager provider is resolved before the module call runs. A null from the module
    // method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCheckUpdate(dataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckUpdate> create(
      AppModule module, Provider<DataManager> dataManagerProvider) {
    return new AppModule_ProvideCheckUpdateFactory(module, dataManagerProvider);
  }

  /** Proxies {@link AppModule#provideCheckUpdate(DataManager)}. */
  public static CheckUpdate proxyProvideCheckUpdate(AppModule instance, DataManager dataManager) {
    return instance.provideCheckUpdate(dataManager);
  }
}
