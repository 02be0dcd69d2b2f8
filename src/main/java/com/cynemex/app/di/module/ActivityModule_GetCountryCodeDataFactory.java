/*
 * Supplies a CountryCodeLoader from the ActivityModule stored at construction. Each get() call
 * runs the module's getCountryCodeData() again and throws NullPointerException with the given
 * message if it returns null. The static proxy makes the same call without that check.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.model.data.CountryCodeLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetCountryCodeDataFactory implements Factory<CountryCodeLoader> {
  private final ActivityModule module;

  public ActivityModule_GetCountryCodeDataFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CountryCodeLoader get() {
    return Preconditions.checkNotNull(
        module.getCountryCodeData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryCodeLoader> create(ActivityModule module) {
    return new ActivityModule_GetCountryCodeDataFactory(module);
  }

  /** Proxies {@link ActivityModule#getCountryCodeData()}. */
  public static CountryCodeLoader proxyGetCountryCodeData(ActivityModule instance) {
    return instance.getCountryCodeData();
  }
}
