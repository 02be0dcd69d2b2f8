/*
 * Supplies the presenter to a DepositFragment as a Dagger MembersInjector. create wraps a
 * presenter Provider. injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter. It runs when the fragment's initInject calls
 * inject(this) on the fragment component.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.DepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositFragment_MembersInjector implements MembersInjector<DepositFragment> {
  private final Provider<DepositPresenter> mPresenterProvider;

  public DepositFragment_MembersInjector(Provider<DepositPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepositFragment> create(
      Provider<DepositPresenter> mPresenterProvider) {
    return new DepositFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepositFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
