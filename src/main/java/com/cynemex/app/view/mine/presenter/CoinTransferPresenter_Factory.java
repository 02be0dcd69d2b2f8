/*
 * Dagger factory for CoinTransferPresenter. get obtains a DataManager from the provider,
 * constructs a new presenter with it, and applies the members injector to that instance before
 * returning it. The static create method simply wraps the constructor with the same two arguments.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoinTransferPresenter_Factory implements Factory<CoinTransferPresenter> {
  private final MembersInjector<CoinTransferPresenter> coinTransferPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CoinTransferPresenter_Factory(
      MembersInjector<CoinTransferPresenter> coinTransferPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.coinTransferPresenterMembersInjector = coinTransferPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CoinTransferPresenter get() {
    // Each call yields a separate presenter with its own page counter.
    return MembersInjectors.injectMembers(
        coinTransferPresenterMembersInjector, new CoinTransferPresenter(dataManagerProvider.get()));
  }

  public static Factory<CoinTransferPresenter> create(
      MembersInjector<CoinTransferPresenter> coinTransferPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CoinTransferPresenter_Factory(coinTransferPresenterMembersInjector, dataManagerProvider);
  }
}
