/*
 * Fills AccountActivity's presenter for Dagger. The constructor or create keeps one
 * Provider<AccountPresenter>, and each injectMembers call passes that provider and the activity to
 * BaseFragmentActivity_MembersInjector.injectMPresenter.
 */
package com.cynemex.app.view.mine.activity;

import com.cynemex.app.base.BaseFragmentActivity_MembersInjector;
import com.cynemex.app.view.mine.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountPresenter> mPresenterProvider;

  public AccountActivity_MembersInjector(Provider<AccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AccountPresenter> mPresenterProvider) {
    return new AccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // A null activity fails at once with a NullPointerException, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
