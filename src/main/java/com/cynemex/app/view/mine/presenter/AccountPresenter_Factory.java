/*
 * Dagger factory that builds an AccountPresenter on each get call. It takes a DataManager from the
 * provider and passes it to the constructor. It then runs the members injector on the new object
 * before returning it. create is a static shortcut to the constructor with the same arguments.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    // Each call makes a new presenter and asks the provider for the DataManager again.
    return MembersInjectors.injectMembers(
        accountPresenterMembersInjector, new AccountPresenter(dataManagerProvider.get()));
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AccountPresenter_Factory(accountPresenterMembersInjector, dataManagerProvider);
  }
}
