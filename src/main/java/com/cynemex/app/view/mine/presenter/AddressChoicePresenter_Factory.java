/*
 * Dagger factory for AddressChoicePresenter. Each get call takes a DataManager from the provider,
 * constructs the presenter with it, and passes the result through the members injector before
 * returning it. The static create method wraps the constructor with the same two arguments.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressChoicePresenter_Factory
    implements Factory<AddressChoicePresenter> {
  private final MembersInjector<AddressChoicePresenter> addressChoicePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AddressChoicePresenter_Factory(
      MembersInjector<AddressChoicePresenter> addressChoicePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.addressChoicePresenterMembersInjector = addressChoicePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddressChoicePresenter get() {
    // Members injection runs after construction, so any injected fields are set only once the
    // constructor has finished, and a new presenter is built per call.
    return MembersInjectors.injectMembers(
        addressChoicePresenterMembersInjector, new AddressChoicePresenter(dataManagerProvider.get()));
  }

  public static Factory<AddressChoicePresenter> create(
      MembersInjector<AddressChoicePresenter> addressChoicePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AddressChoicePresenter_Factory(
        addressChoicePresenterMembersInjector, dataManagerProvider);
  }
}
