/*
 * Sets the presenter on a TransferDetailFragment through Dagger's MembersInjector contract. The
 * stored provider is handed to the shared base-fragment helper, which fills the presenter field
 * declared in the base class. Injecting into a null fragment throws a NullPointerException before
 * anything is set.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.TransferDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferDetailFragment_MembersInjector
    implements MembersInjector<TransferDetailFragment> {
  private final Provider<TransferDetailPresenter> mPresenterProvider;

  public TransferDetailFragment_MembersInjector(
      Provider<TransferDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferDetailFragment> create(
      Provider<TransferDetailPresenter> mPresenterProvider) {
    return new TransferDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base helper because the presenter field is declared in BaseFragment, not in
    // this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
