/*
 * Dagger factory for PersonCenterPresenter: each get call pulls a DataManager from its provider,
 * constructs the presenter with it, and runs the members injector on the new object before
 * returning it.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonCenterPresenter_Factory implements Factory<PersonCenterPresenter> {
  private final MembersInjector<PersonCenterPresenter>
      personCenterPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PersonCenterPresenter_Factory(
      MembersInjector<PersonCenterPresenter> personCenterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.personCenterPresenterMembersInjector = personCenterPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PersonCenterPresenter get() {
    return MembersInjectors.injectMembers(
        personCenterPresenterMembersInjector,
        new PersonCenterPresenter(dataManagerProvider.get()));
  }

  /**
   * Static helper matching the constructor, taking the same injector and provider; it adds no
   * checks or caching of its own.
   */
  public static Factory<PersonCenterPresenter> create(
      MembersInjector<PersonCenterPresenter> personCenterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PersonCenterPresenter_Factory(
        personCenterPresenterMembersInjector, dataManagerProvider);
  }
}
