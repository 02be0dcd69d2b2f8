/*
 * Dagger member injector for RegisterActivity. It fills the presenter field inherited from
 * BaseActivity by handing its stored RegisterPresenter provider to BaseActivity's injector.
 */
package com.cynemex.app.view.login.activity;

import com.cynemex.app.base.BaseActivity_MembersInjector;
import com.cynemex.app.view.login.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
        implements MembersInjector<RegisterActivity>
{
    private final Provider<RegisterPresenter> mPresenterProvider;

    public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> mPresenterProvider)
    {
        return new RegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance)
    {
        // Null is refused with a NullPointerException before any delegation.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the inherited presenter field is set by this injector.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
