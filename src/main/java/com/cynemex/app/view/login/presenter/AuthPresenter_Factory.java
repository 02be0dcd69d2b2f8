/*
 * Supplies AuthPresenter instances for Dagger. Each get() takes a DataManager from the provider,
 * builds a new presenter with it, then passes that presenter through the members injector before
 * returning it.
 */
package com.cynemex.app.view.login.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final MembersInjector<AuthPresenter> authPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AuthPresenter_Factory(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.authPresenterMembersInjector = authPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthPresenter get() {
    // A fresh presenter is built on every call, and the constructor runs before member injection,
    // so dataManager is already set when the injector runs.
    return MembersInjectors.injectMembers(
        authPresenterMembersInjector, new AuthPresenter(dataManagerProvider.get()));
  }

  public static Factory<AuthPresenter> create(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AuthPresenter_Factory(authPresenterMembersInjector, dataManagerProvider);
  }
}
