package com.cynemex.app.view.mine.activity;

import com.cynemex.app.base.BaseFragmentActivity_MembersInjector;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives AssetsActivity its AssetsHomePresenter. The Provider kept at construction is passed with
 * the activity to BaseFragmentActivity_MembersInjector.injectMPresenter on every injectMembers
 * call.
 */
public final class AssetsActivity_MembersInjector implements MembersInjector<AssetsActivity> {
  private final Provider<AssetsHomePresenter> mPresenterProvider;

  public AssetsActivity_MembersInjector(Provider<AssetsHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssetsActivity> create(
      Provider<AssetsHomePresenter> mPresenterProvider) {
    return new AssetsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssetsActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
