/*
 * Dagger injector for ModifyNicknameFragment. It sets the fragment's presenter from a provider by
 * delegating to BaseFragment's injector, since this fragment adds no injected fields of its own.
 */
package com.cynemex.app.view.mine.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.ModifyNicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyNicknameFragment_MembersInjector implements MembersInjector<ModifyNicknameFragment> {
  private final Provider<ModifyNicknamePresenter> mPresenterProvider;

  public ModifyNicknameFragment_MembersInjector(Provider<ModifyNicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ModifyNicknameFragment> create(Provider<ModifyNicknamePresenter> mPresenterProvider) {
    return new ModifyNicknameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyNicknameFragment instance) {
    // A null fragment throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
