/*
 * Dagger factory for ExchangePresenter. The presenter needs no constructor dependencies, so each
 * get() constructs one directly and passes it through the members injector.
 */
package com.cynemex.app.view.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExchangePresenter_Factory implements Factory<ExchangePresenter> {
  private final MembersInjector<ExchangePresenter> exchangePresenterMembersInjector;

  public ExchangePresenter_Factory(
      MembersInjector<ExchangePresenter> exchangePresenterMembersInjector) {
    this.exchangePresenterMembersInjector = exchangePresenterMembersInjector;
  }

  @Override
  public ExchangePresenter get() {
    // No caching happens here: every call yields a fresh presenter after member injection.
    return MembersInjectors.injectMembers(
        exchangePresenterMembersInjector, new ExchangePresenter());
  }

  /**
   * Static helper that wraps the injector in a new factory.
   */
  public static Factory<ExchangePresenter> create(
      MembersInjector<ExchangePresenter> exchangePresenterMembersInjector) {
    return new ExchangePresenter_Factory(exchangePresenterMembersInjector);
  }
}
