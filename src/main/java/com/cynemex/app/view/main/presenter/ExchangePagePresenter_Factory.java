/*
 * Builds ExchangePagePresenter objects for Dagger. Each get() takes a DataManager from the
 * provider, constructs the presenter with it, then runs the members injector on the new object
 * before returning it. The static create method just calls the constructor.
 */
package com.cynemex.app.view.main.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExchangePagePresenter_Factory implements Factory<ExchangePagePresenter> {
  private final MembersInjector<ExchangePagePresenter> exchangePagePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ExchangePagePresenter_Factory(
      MembersInjector<ExchangePagePresenter> exchangePagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.exchangePagePresenterMembersInjector = exchangePagePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExchangePagePresenter get() {
    // The object is built through its constructor first and member-injected second, so injected
    // fields land on a fully constructed presenter. Every call returns a new instance.
    return MembersInjectors.injectMembers(
        exchangePagePresenterMembersInjector,
        new ExchangePagePresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and provider in a new factory.
   */
  public static Factory<ExchangePagePresenter> create(
      MembersInjector<ExchangePagePresenter> exchangePagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ExchangePagePresenter_Factory(
        exchangePagePresenterMembersInjector, dataManagerProvider);
  }
}
