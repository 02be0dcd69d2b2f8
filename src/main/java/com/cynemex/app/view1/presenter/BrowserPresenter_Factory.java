/*
 * Builds BrowserPresenter instances for Dagger. Each get() pulls a DataManager and a CheckUpdate
 * from their providers, constructs a new presenter with them, then runs the members injector on it
 * before returning it. create is a static shortcut to the constructor with the same three
 * arguments.
 */
package com.cynemex.app.view1.presenter;

import com.cynemex.app.core.componet.CheckUpdate;
import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrowserPresenter_Factory implements Factory<BrowserPresenter> {
  private final MembersInjector<BrowserPresenter> browserPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CheckUpdate> checkUpdateProvider;

  public BrowserPresenter_Factory(
      MembersInjector<BrowserPresenter> browserPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CheckUpdate> checkUpdateProvider) {
    this.browserPresenterMembersInjector = browserPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.checkUpdateProvider = checkUpdateProvider;
  }

  @Override
  public BrowserPresenter get() {
    // injectMembers returns the presenter it was given, so callers receive the freshly constructed
    // instance after member injection.
    return MembersInjectors.injectMembers(
        browserPresenterMembersInjector,
        new BrowserPresenter(dataManagerProvider.get(), checkUpdateProvider.get()));
  }

  public static Factory<BrowserPresenter> create(
      MembersInjector<BrowserPresenter> browserPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CheckUpdate> checkUpdateProvider) {
    return new BrowserPresenter_Factory(
        browserPresenterMembersInjector, dataManagerProvider, checkUpdateProvider);
  }
}
