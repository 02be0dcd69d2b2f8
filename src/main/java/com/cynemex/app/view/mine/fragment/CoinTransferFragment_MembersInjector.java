/*
 * Supplies the presenter to a CoinTransferFragment as a Dagger MembersInjector. create wraps a
 * presenter Provider. injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter. It runs when the fragment's initInject calls
 * inject(this) on the fragment component.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.CoinTransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinTransferFragment_MembersInjector implements MembersInjector<CoinTransferFragment> {
  private final Provider<CoinTransferPresenter> mPresenterProvider;

  public CoinTransferFragment_MembersInjector(Provider<CoinTransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoinTransferFragment> create(
      Provider<CoinTransferPresenter> mPresenterProvider) {
    return new CoinTransferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoinTransferFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
