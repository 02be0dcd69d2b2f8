/*
 * Sets the presenter on a WithdrawFragment through Dagger's MembersInjector contract. The provider
 * kept from the constructor or from create goes to the shared base-fragment helper on each
 * injectMembers call. A null fragment raises a NullPointerException first.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawFragment_MembersInjector implements MembersInjector<WithdrawFragment> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  public WithdrawFragment_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawFragment> create(
      Provider<WithdrawPresenter> mPresenterProvider) {
    return new WithdrawFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base helper, which owns the presenter field for every BaseFragment
    // subclass.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
