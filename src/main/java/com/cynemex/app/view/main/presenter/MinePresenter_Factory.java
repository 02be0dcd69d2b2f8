/*
 * Supplies MinePresenter objects for Dagger. Each get() takes a DataManager from the provider,
 * constructs the presenter with it, then runs the members injector on it. The static create method
 * calls the constructor directly.
 */
package com.cynemex.app.view.main.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MinePresenter get() {
    // Member injection runs on the constructed object, and a new presenter is produced on every
    // call.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(dataManagerProvider.get()));
  }

  /**
   * Static helper that wraps the injector and DataManager provider in a new factory.
   */
  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, dataManagerProvider);
  }
}
