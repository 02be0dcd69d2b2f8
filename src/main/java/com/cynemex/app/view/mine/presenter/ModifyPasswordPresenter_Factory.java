/*
 * Dagger factory that builds a ModifyPasswordPresenter on demand: get takes a DataManager from the
 * stored provider, calls the injecting constructor, then lets the members injector fill in any
 * injected members before returning the instance.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter>
      modifyPasswordPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.modifyPasswordPresenterMembersInjector = modifyPasswordPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ModifyPasswordPresenter get() {
    // A new presenter is made on every call; this factory caches nothing, so any sharing depends
    // on how the component wraps it.
    return MembersInjectors.injectMembers(
        modifyPasswordPresenterMembersInjector,
        new ModifyPasswordPresenter(dataManagerProvider.get()));
  }

  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ModifyPasswordPresenter_Factory(
        modifyPasswordPresenterMembersInjector, dataManagerProvider);
  }
}
