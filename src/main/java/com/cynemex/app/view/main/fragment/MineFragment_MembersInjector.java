/*
 * Built once with a MinePresenter provider, either directly or through create, and then reused.
 * Each injectMembers call rejects a null fragment and forwards the fragment with the provider
 * itself, not a presenter, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.cynemex.app.view.main.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.main.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies MineFragment's presenter through BaseFragment's injector. MineFragment adds no injected
 * fields of its own.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  /**
   * Kept as a provider rather than a presenter, so when and how often a presenter is fetched is up
   * to the base injector it is passed to.
   */
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
