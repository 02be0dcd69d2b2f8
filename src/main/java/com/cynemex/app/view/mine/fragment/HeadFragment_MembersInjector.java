/*
 * Dagger injector for any HeadFragment subtype. It hands the presenter provider to BaseFragment's
 * injector, which sets the presenter, because HeadFragment adds no injected members of its own.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.common.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<HeadFragment<T>> {
  /**
   * The provider is queried only when injectMembers runs, not at construction.
   */
  private final Provider<T> mPresenterProvider;

  public HeadFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<HeadFragment<T>> create(Provider<T> mPresenterProvider) {
    return new HeadFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeadFragment<T> instance) {
    // A null fragment is rejected with NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
