/*
 * Supplies the HttpApis service by taking a Retrofit from its provider and passing it to
 * HttpModule.provideService, which creates the interface implementation from it. Each get() asks
 * the provider again and calls the module again. A null result raises NullPointerException with
 * the given message, while the static proxy skips that check.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.model.http.HttpApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideServiceFactory implements Factory<HttpApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApis get() {
    return Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApis> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideService(Retrofit)}. */
  public static HttpApis proxyProvideService(HttpModule instance, Retrofit retrofit) {
    return instance.provideService(retrofit);
  }
}
