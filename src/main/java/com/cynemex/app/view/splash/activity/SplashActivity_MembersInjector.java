/*
 * Stores a SplashPresenter provider given at construction and forwards it, together with each
 * non-null SplashActivity passed to injectMembers, to the base-activity helper; the static create
 * only wraps the constructor.
 */
package com.cynemex.app.view.splash.activity;

import com.cynemex.app.base.BaseActivity_MembersInjector;
import com.cynemex.app.view.splash.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on SplashActivity through the base-activity helper.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Only the reference is kept; nothing in this class calls get, which leaves both the timing and
   * how many presenters are built to the helper.
   */
  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
