/*
 * Builds MainPresenter objects for Dagger. Each get() takes a CheckUpdate from its provider,
 * constructs the presenter with it, then runs the members injector on the result. create is a
 * static wrapper around the constructor.
 */
package com.cynemex.app.view.main.presenter;

import com.cynemex.app.core.componet.CheckUpdate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<CheckUpdate> checkUpdateProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<CheckUpdate> checkUpdateProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.checkUpdateProvider = checkUpdateProvider;
  }

  @Override
  public MainPresenter get() {
    // Every call returns a new presenter, constructed first and member-injected afterwards.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(checkUpdateProvider.get()));
  }

  /**
   * Static helper that bundles the injector and CheckUpdate provider into a factory.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<CheckUpdate> checkUpdateProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, checkUpdateProvider);
  }
}
