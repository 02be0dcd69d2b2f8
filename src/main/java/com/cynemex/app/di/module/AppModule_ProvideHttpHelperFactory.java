/*
 * Adapts AppModule.provideHttpHelper into a Dagger Factory: get() takes a RetrofitHelper from the
 * injected provider and passes it to the module, which decides what HttpHelper to return. create
 * wraps a module and a provider for the component's wiring; nothing is cached here, so every get()
 * calls the module again.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供全局对象
 *
 */
public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // The RetrofitHelper provider is unscoped, so each get() receives a new helper; a null
    // result throws with the message below.
    return Preconditions.checkNotNull(
        module.provideHttpHelper(retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpHelper> create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /** Proxies {@link AppModule#provideHttpHelper(RetrofitHelper)}. */
  public static HttpHelper proxyProvideHttpHelper(AppModule instance, RetrofitHelper httpHelper) {
    // Calls the module with a helper the caller already holds, with no provider and no null check.
    return instance.provideHttpHelper(httpHelper);
  }
}
