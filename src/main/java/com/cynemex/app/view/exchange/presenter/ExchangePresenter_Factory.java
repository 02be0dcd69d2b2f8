/*
 * Dagger factory for ExchangePresenter. Each get call builds a new presenter from a freshly
 * provided DataManager, then runs the members injector on it, so any injectable fields or methods
 * of the presenter and its superclasses are filled before it is returned.
 */
package com.cynemex.app.view.exchange.presenter;

import com.cynemex.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExchangePresenter_Factory implements Factory<ExchangePresenter> {
    private final MembersInjector<ExchangePresenter> exchangePresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public ExchangePresenter_Factory(
            MembersInjector<ExchangePresenter> exchangePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        this.exchangePresenterMembersInjector = exchangePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ExchangePresenter get() {
        // Construction comes before member injection, so injected fields are still unset inside
        // the constructor.
        return MembersInjectors.injectMembers(
                exchangePresenterMembersInjector, new ExchangePresenter(dataManagerProvider.get()));
    }

    public static Factory<ExchangePresenter> create(
            MembersInjector<ExchangePresenter> exchangePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ExchangePresenter_Factory(exchangePresenterMembersInjector, dataManagerProvider);
    }
}
