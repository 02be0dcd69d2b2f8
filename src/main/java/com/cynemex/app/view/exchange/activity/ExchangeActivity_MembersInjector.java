/*
 * Dagger member injector that fills the presenter field ExchangeActivity inherits from
 * BaseActivity. It does this by delegating to BaseActivity's injector with the presenter provider
 * it holds.
 */
package com.cynemex.app.view.exchange.activity;

import com.cynemex.app.base.BaseActivity_MembersInjector;
import com.cynemex.app.view.exchange.presenter.ExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeActivity_MembersInjector
        implements MembersInjector<ExchangeActivity>
{
    private final Provider<ExchangePresenter> mPresenterProvider;

    public ExchangeActivity_MembersInjector(Provider<ExchangePresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExchangeActivity> create(Provider<ExchangePresenter> mPresenterProvider)
    {
        return new ExchangeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExchangeActivity instance)
    {
        // A null activity is refused before any field is touched.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the inherited presenter is set here. The provider decides whether each call yields
        // a new presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
