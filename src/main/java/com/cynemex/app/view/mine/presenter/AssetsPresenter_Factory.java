/*
 * Dagger factory for AssetsPresenter. The constructor takes no dependencies, so get just creates a
 * presenter and runs the members injector on it, and create wraps the constructor.
 */
package com.cynemex.app.view.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AssetsPresenter_Factory implements Factory<AssetsPresenter> {
  private final MembersInjector<AssetsPresenter> assetsPresenterMembersInjector;

  public AssetsPresenter_Factory(MembersInjector<AssetsPresenter> assetsPresenterMembersInjector) {
    this.assetsPresenterMembersInjector = assetsPresenterMembersInjector;
  }

  @Override
  public AssetsPresenter get() {
    // Returns a new instance on every call.
    return MembersInjectors.injectMembers(
        assetsPresenterMembersInjector, new AssetsPresenter());
  }

  public static Factory<AssetsPresenter> create(
      MembersInjector<AssetsPresenter> assetsPresenterMembersInjector) {
    return new AssetsPresenter_Factory(assetsPresenterMembersInjector);
  }
}
