package com.cynemex.app.view.mine.activity;

import com.cynemex.app.base.BaseActivity_MembersInjector;
import com.cynemex.app.view.mine.presenter.AddressChoicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies AddressChoiceActivity's presenter. It holds one Provider<AddressChoicePresenter>, and
 * injectMembers passes it with the activity to BaseActivity_MembersInjector.injectMPresenter, so
 * the presenter comes through that base-class injector.
 */
public final class AddressChoiceActivity_MembersInjector
    implements MembersInjector<AddressChoiceActivity> {
  private final Provider<AddressChoicePresenter> mPresenterProvider;

  public AddressChoiceActivity_MembersInjector(
      Provider<AddressChoicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressChoiceActivity> create(
      Provider<AddressChoicePresenter> mPresenterProvider) {
    return new AddressChoiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressChoiceActivity instance) {
    // Injecting into a null activity throws a NullPointerException immediately instead of reaching
    // the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
