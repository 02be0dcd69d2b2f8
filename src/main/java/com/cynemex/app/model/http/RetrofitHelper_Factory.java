/*
 * Supplies RetrofitHelper instances for dependency injection. Each get() asks the stored provider
 * for an HttpApis and builds a new RetrofitHelper with it, so nothing is cached here.
 */
package com.cynemex.app.model.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<HttpApis> httpApisProvider;

  public RetrofitHelper_Factory(Provider<HttpApis> httpApisProvider) {  
    this.httpApisProvider = httpApisProvider;
  }

  @Override
  public RetrofitHelper get() {  
    return new RetrofitHelper(httpApisProvider.get());
  }

  public static Factory<RetrofitHelper> create(Provider<HttpApis> httpApisProvider) {  
    return new RetrofitHelper_Factory(httpApisProvider);
  }
}
