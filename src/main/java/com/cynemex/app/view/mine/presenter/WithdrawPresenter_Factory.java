/*
 * Dagger factory that turns a DataManager provider and a members injector into WithdrawPresenter
 * instances.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  /**
   * Queried inside get, not in the constructor, so the DataManager is resolved only when a
   * presenter is actually requested.
   */
  private final Provider<DataManager> dataManagerProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.withdrawPresenterMembersInjector = withdrawPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // The provider is asked for a DataManager on every get, and the new presenter goes through the
    // members injector before it is returned, so each call yields a separate instance.
    return MembersInjectors.injectMembers(
        withdrawPresenterMembersInjector, new WithdrawPresenter(dataManagerProvider.get()));
  }

  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new WithdrawPresenter_Factory(withdrawPresenterMembersInjector, dataManagerProvider);
  }
}
