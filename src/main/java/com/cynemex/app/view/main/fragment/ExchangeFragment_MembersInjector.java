/*
 * Gives ExchangeFragment its ExchangePresenter via dagger's MembersInjector: the injector keeps a
 * Provider and, on each injection, passes that provider to the BaseFragment injector that handles
 * the inherited presenter field.
 */
package com.cynemex.app.view.main.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.main.presenter.ExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeFragment_MembersInjector implements MembersInjector<ExchangeFragment> {
  private final Provider<ExchangePresenter> mPresenterProvider;

  public ExchangeFragment_MembersInjector(Provider<ExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeFragment> create(
      Provider<ExchangePresenter> mPresenterProvider) {
    return new ExchangeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeFragment instance) {
    // A null fragment fails at once with NullPointerException instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
