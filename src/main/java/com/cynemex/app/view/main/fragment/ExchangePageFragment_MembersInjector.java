/*
 * Gives ExchangePageFragment its ExchangePagePresenter via dagger's MembersInjector, passing the
 * held Provider to the BaseFragment injector, which handles the inherited mPresenter field that
 * initData and the click handlers call.
 */
package com.cynemex.app.view.main.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.main.presenter.ExchangePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangePageFragment_MembersInjector implements MembersInjector<ExchangePageFragment> {
  private final Provider<ExchangePagePresenter> mPresenterProvider;

  public ExchangePageFragment_MembersInjector(Provider<ExchangePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * create is a static factory equal to calling the constructor.
   */
  public static MembersInjector<ExchangePageFragment> create(
      Provider<ExchangePagePresenter> mPresenterProvider) {
    return new ExchangePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangePageFragment instance) {
    // Null instances are rejected here with NullPointerException before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
