/*
 * Dagger members injector for ConfirmFragment. It holds a provider of ConfirmPresenter, and when
 * it injects an instance it hands the work to the base fragment's injector, which sets mPresenter
 * from that provider.
 */
package com.cynemex.app.view.login.fragment;

import com.cynemex.app.base.BaseFragment_MembersInjector;
import com.cynemex.app.view.login.presenter.ConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmFragment_MembersInjector
        implements MembersInjector<ConfirmFragment> {
    private final Provider<ConfirmPresenter> mPresenterProvider;

    public ConfirmFragment_MembersInjector(Provider<ConfirmPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConfirmFragment> create(
            Provider<ConfirmPresenter> mPresenterProvider) {
        return new ConfirmFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConfirmFragment instance) {
        // A null instance is rejected with NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(
                instance, mPresenterProvider);
    }
}
