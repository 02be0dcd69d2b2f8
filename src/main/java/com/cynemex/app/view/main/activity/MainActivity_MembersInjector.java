/*
 * Keeps a MainPresenter provider from construction and, on each injectMembers call, passes it
 * along with the activity to the base helper; create is a static shortcut for the constructor.
 */
package com.cynemex.app.view.main.activity;

import com.cynemex.app.base.BaseFragmentActivity_MembersInjector;
import com.cynemex.app.view.main.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on MainActivity through the fragment-activity base helper.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The provider itself is stored and passed on, not a presenter, so the helper decides when get
   * is called and the provider's scope decides whether that yields a new instance.
   */
  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
