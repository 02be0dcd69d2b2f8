/*
 * Supplies ConfirmPresenter instances for Dagger from a DataManager provider and a members
 * injector.
 */
package com.cynemex.app.view.login.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmPresenter_Factory implements Factory<ConfirmPresenter> {
  private final MembersInjector<ConfirmPresenter> confirmPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ConfirmPresenter_Factory(
      MembersInjector<ConfirmPresenter> confirmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.confirmPresenterMembersInjector = confirmPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ConfirmPresenter get() {
    // Each call builds a new ConfirmPresenter with a DataManager fetched from the provider at that
    // moment. The members injector then runs on it, and that same instance is returned.
    return MembersInjectors.injectMembers(
        confirmPresenterMembersInjector, new ConfirmPresenter(dataManagerProvider.get()));
  }

  public static Factory<ConfirmPresenter> create(
      MembersInjector<ConfirmPresenter> confirmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ConfirmPresenter_Factory(confirmPresenterMembersInjector, dataManagerProvider);
  }
}
