/*
 * Produces WebSocketService objects by resolving an HttpHelper and an OkHttpClient from its
 * providers. It passes them to AppModule.provideWebsocketService, which hands them to the service
 * constructor in the opposite order.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.ws.WebSocketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * 提供全局对象
 *
 */
public final class AppModule_ProvideWebsocketServiceFactory implements Factory<WebSocketService> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideWebsocketServiceFactory(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;

    this.httpHelperProvider = httpHelperProvider;
      this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WebSocketService get() {
    // Each time get() runs, the helper provider is called before the client provider. A null from
    // the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWebsocketService(httpHelperProvider.get(),okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebSocketService> create(
      AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideWebsocketServiceFactory(module, httpHelperProvider, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#provideWebsocketService(HttpHelper, OkHttpClient)}. */
  public static WebSocketService proxyProvideWebsocketService(AppModule instance, HttpHelper httpHelper, OkHttpClient okHttpClient) {
    // Unlike get(), this path applies no null check to the module's result.
    return instance.provideWebsocketService(httpHelper,okHttpClient);
  }
}
