/*
 * Dagger injector for ModifyPasswordFragment. It sets the fragment's presenter from a provider by
 * delegating to BaseFragment's injector, since this fragment declares no injected fields of its
 * own.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.ModifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordFragment_MembersInjector implements MembersInjector<ModifyPasswordFragment> {
  private final Provider<ModifyPasswordPresenter> mPresenterProvider;

  public ModifyPasswordFragment_MembersInjector(Provider<ModifyPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ModifyPasswordFragment> create(Provider<ModifyPasswordPresenter> mPresenterProvider) {
    return new ModifyPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordFragment instance) {
    // A null fragment throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
