/*
 * Supplies the presenter to an AssetsHomeFragment as a Dagger MembersInjector. create wraps a
 * presenter Provider. injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter. It runs when the fragment's initInject calls
 * inject(this) on the fragment component.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsHomeFragment_MembersInjector implements MembersInjector<AssetsHomeFragment> {
  private final Provider<AssetsHomePresenter> mPresenterProvider;

  public AssetsHomeFragment_MembersInjector(Provider<AssetsHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssetsHomeFragment> create(
      Provider<AssetsHomePresenter> mPresenterProvider) {
    return new AssetsHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssetsHomeFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
