/*
 * Dagger factory that plugs SplashPresenter into the object graph. create or the constructor
 * captures a members injector and a DataManager provider, and get() combines the two on every
 * call, so no presenter is cached here.
 */
package com.cynemex.app.view.splash.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new SplashPresenter with a DataManager from the provider,
 * then applies member injection to that instance.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  /**
   * Asked once per get() call, so each presenter receives whatever DataManager the provider hands
   * out at that moment.
   */
  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // The order is required: the presenter must first exist, built with its DataManager, before
    // MembersInjectors.injectMembers can apply the injector to it. That same injected instance is
    // then returned.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(dataManagerProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, dataManagerProvider);
  }
}
