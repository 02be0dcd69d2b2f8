/*
 * Wraps AppModule.getCountryCodeData() as a factory. Each get() runs the module method again,
 * which builds a new CountryCodeLoader, and throws NullPointerException with the given message if
 * null comes back. The static proxy returns the result unchecked.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.model.data.CountryCodeLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetCountryCodeDataFactory implements Factory<CountryCodeLoader> {
  private final AppModule module;

  public AppModule_GetCountryCodeDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CountryCodeLoader get() {
    return Preconditions.checkNotNull(
        module.getCountryCodeData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryCodeLoader> create(AppModule module) {
    return new AppModule_GetCountryCodeDataFactory(module);
  }

  /** Proxies {@link AppModule#getCountryCodeData()}. */
  public static CountryCodeLoader proxyGetCountryCodeData(AppModule instance) {
    return instance.getCountryCodeData();
  }
}
