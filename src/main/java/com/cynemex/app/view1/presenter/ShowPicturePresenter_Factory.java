/*
 * Supplies ShowPicturePresenter to Dagger: on every call, get() creates a new presenter with the
 * no-argument constructor and passes it through the stored members injector, which returns it.
 * create wraps that injector in a new factory.
 */
package com.cynemex.app.view1.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShowPicturePresenter_Factory implements Factory<ShowPicturePresenter> {
  private final MembersInjector<ShowPicturePresenter> showPicturePresenterMembersInjector;

  public ShowPicturePresenter_Factory(
      MembersInjector<ShowPicturePresenter> showPicturePresenterMembersInjector) {
    this.showPicturePresenterMembersInjector = showPicturePresenterMembersInjector;
  }

  @Override
  public ShowPicturePresenter get() {
    return MembersInjectors.injectMembers(
        showPicturePresenterMembersInjector, new ShowPicturePresenter());
  }

  public static Factory<ShowPicturePresenter> create(
      MembersInjector<ShowPicturePresenter> showPicturePresenterMembersInjector) {
    return new ShowPicturePresenter_Factory(showPicturePresenterMembersInjector);
  }
}
