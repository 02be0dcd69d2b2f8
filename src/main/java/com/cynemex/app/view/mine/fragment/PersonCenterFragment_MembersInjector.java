/*
 * Sets the presenter on a PersonCenterFragment through Dagger's MembersInjector contract. The
 * provider passed to the constructor or to create is kept for the injector's lifetime. On each
 * injectMembers call the provider goes to the shared base-fragment helper, but a null fragment is
 * first rejected with a NullPointerException.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.PersonCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonCenterFragment_MembersInjector
    implements MembersInjector<PersonCenterFragment> {
  private final Provider<PersonCenterPresenter> mPresenterProvider;

  public PersonCenterFragment_MembersInjector(
      Provider<PersonCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonCenterFragment> create(
      Provider<PersonCenterPresenter> mPresenterProvider) {
    return new PersonCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base fragment, so the base helper sets it rather than this
    // class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
