package com.cynemex.app.base;

import com.cynemex.common.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field that BaseFragmentActivity declares. Subclass injectors call the static
 * injectMPresenter directly.
 */
public final class BaseFragmentActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragmentActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseFragmentActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragmentActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseFragmentActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity<T> instance) {
    // A null instance is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each call takes a new presenter from the provider.
   */
  public static <T extends BasePresenter> void injectMPresenter(
      BaseFragmentActivity<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
