/*
 * Dagger factory for DepositPresenter. get takes a DataManager from the provider, builds a new
 * presenter, and runs the members injector on it before returning it. create is a static shortcut
 * to the constructor that takes the same arguments.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DepositPresenter_Factory implements Factory<DepositPresenter> {
  private final MembersInjector<DepositPresenter> depositPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DepositPresenter_Factory(
      MembersInjector<DepositPresenter> depositPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.depositPresenterMembersInjector = depositPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DepositPresenter get() {
    // A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        depositPresenterMembersInjector, new DepositPresenter(dataManagerProvider.get()));
  }

  public static Factory<DepositPresenter> create(
      MembersInjector<DepositPresenter> depositPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DepositPresenter_Factory(depositPresenterMembersInjector, dataManagerProvider);
  }
}
