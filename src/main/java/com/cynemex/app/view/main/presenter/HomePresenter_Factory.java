/*
 * Supplies HomePresenter objects for Dagger. Each get() pulls a DataManager from the provider,
 * builds a new presenter with it, and then applies the members injector. The static create method
 * is a shortcut to the constructor.
 */
package com.cynemex.app.view.main.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction comes first and member injection second, and a new presenter is returned on
    // every call.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(dataManagerProvider.get()));
  }

  /**
   * Static helper that packages the injector and provider into a factory.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, dataManagerProvider);
  }
}
