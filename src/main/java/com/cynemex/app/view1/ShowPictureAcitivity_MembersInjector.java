/*
 * Supplies ShowPictureAcitivity with its ShowPicturePresenter. injectMembers passes the activity
 * and provider to BaseActivity_MembersInjector.injectMPresenter, and create is a static factory
 * equal to the constructor.
 */
package com.cynemex.app.view1;

import com.cynemex.app.base.BaseActivity_MembersInjector;
import com.cynemex.app.view1.presenter.ShowPicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPictureAcitivity_MembersInjector
    implements MembersInjector<ShowPictureAcitivity> {
  private final Provider<ShowPicturePresenter> mPresenterProvider;

  public ShowPictureAcitivity_MembersInjector(Provider<ShowPicturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowPictureAcitivity> create(
      Provider<ShowPicturePresenter> mPresenterProvider) {
  return new ShowPictureAcitivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowPictureAcitivity instance) {
    // A null activity fails here with an explicit message, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
