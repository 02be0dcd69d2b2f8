/*
 * Dagger factory for ModifyNicknamePresenter. Each get call takes a DataManager from the provider
 * and constructs the presenter with it. The members injector is applied to the new instance before
 * it is returned. The static create method wraps the constructor with the same injector and
 * provider arguments.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyNicknamePresenter_Factory
    implements Factory<ModifyNicknamePresenter> {
  private final MembersInjector<ModifyNicknamePresenter>
      modifyNicknamePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ModifyNicknamePresenter_Factory(
      MembersInjector<ModifyNicknamePresenter> modifyNicknamePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.modifyNicknamePresenterMembersInjector = modifyNicknamePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ModifyNicknamePresenter get() {
    // A new presenter results from every call, and injected members are set only after the
    // constructor has run.
    return MembersInjectors.injectMembers(
        modifyNicknamePresenterMembersInjector,
        new ModifyNicknamePresenter(dataManagerProvider.get()));
  }

  public static Factory<ModifyNicknamePresenter> create(
      MembersInjector<ModifyNicknamePresenter> modifyNicknamePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ModifyNicknamePresenter_Factory(
        modifyNicknamePresenterMembersInjector, dataManagerProvider);
  }
}
