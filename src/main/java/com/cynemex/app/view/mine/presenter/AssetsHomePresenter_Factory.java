/*
 * Dagger factory for AssetsHomePresenter. get pulls a DataManager from the provider, builds a new
 * presenter with it, and runs the members injector on that instance before returning it. create is
 * a static wrapper around the constructor that takes the same injector and provider.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssetsHomePresenter_Factory implements Factory<AssetsHomePresenter> {
  private final MembersInjector<AssetsHomePresenter> assetsHomePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AssetsHomePresenter_Factory(
      MembersInjector<AssetsHomePresenter> assetsHomePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.assetsHomePresenterMembersInjector = assetsHomePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AssetsHomePresenter get() {
    // Each call builds a fresh presenter, so callers that need one shared instance must keep it
    // themselves.
    return MembersInjectors.injectMembers(
        assetsHomePresenterMembersInjector, new AssetsHomePresenter(dataManagerProvider.get()));
  }

  public static Factory<AssetsHomePresenter> create(
      MembersInjector<AssetsHomePresenter> assetsHomePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AssetsHomePresenter_Factory(assetsHomePresenterMembersInjector, dataManagerProvider);
  }
}
