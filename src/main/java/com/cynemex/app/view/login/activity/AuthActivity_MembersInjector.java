/*
 * Dagger member injector for AuthActivity. It sets the presenter field inherited from
 * BaseFragmentActivity by delegating to that class's injector with the stored provider.
 */
package com.cynemex.app.view.login.activity;

import com.cynemex.app.base.BaseFragmentActivity_MembersInjector;
import com.cynemex.app.view.login.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
    private final Provider<AuthPresenter> mPresenterProvider;

    public AuthActivity_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AuthActivity> create(Provider<AuthPresenter> mPresenterProvider) {
        return new AuthActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AuthActivity instance) {
        // Refusing null here means the delegated injector never receives a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
